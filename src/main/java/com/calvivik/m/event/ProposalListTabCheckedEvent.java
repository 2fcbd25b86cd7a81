/*
 * Carries a tab index; the no-argument constructor leaves it at zero.
 */
package com.calvivik.m.event;

public class ProposalListTabCheckedEvent {
    public int tabIndex;

    public ProposalListTabCheckedEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public ProposalListTabCheckedEvent() {
    }
}
