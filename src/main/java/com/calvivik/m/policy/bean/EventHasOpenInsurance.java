/*
 * Event object holding a single boolean, which is set once through the constructor.
 */
package com.calvivik.m.policy.bean;

public class EventHasOpenInsurance {

    public boolean hasOpenInsurance;

    public EventHasOpenInsurance(boolean hasOpenInsurance) {
        this.hasOpenInsurance = hasOpenInsurance;
    }
}
