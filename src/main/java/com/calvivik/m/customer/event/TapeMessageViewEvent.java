/*
 * Carries a single message string passed to the constructor.
 */
package com.calvivik.m.customer.event;

/**
 * tape message
 */
public class TapeMessageViewEvent {

    public String message;

    public TapeMessageViewEvent(String message){
        this.message = message;
    }
}
