/*
 * Carries a tab index assigned directly by the sender; it defaults to zero.
 */
package com.calvivik.m.event;

public class SwitchBottomTabEvent {
    public int tabIndex;
}
