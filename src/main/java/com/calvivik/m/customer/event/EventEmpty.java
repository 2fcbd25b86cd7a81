/*
 * Carries a Boolean empty flag, which may be null as it is boxed.
 */
package com.calvivik.m.customer.event;

/**
 *刷新View
 */
public class EventEmpty {
    public Boolean isEmpty;

    public EventEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
