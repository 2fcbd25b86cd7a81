/*
 * Carries a single tape uuid passed to the constructor.
 */
package com.calvivik.m.customer.event;

/**
 * tape
 */
public class TapeViewEvent {

    public String tapeUuid;

    public TapeViewEvent(String tapeUuid){
        this.tapeUuid = tapeUuid;
    }
}
