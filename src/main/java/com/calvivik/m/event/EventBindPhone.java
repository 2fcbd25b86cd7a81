/*
 * Carries one phone number in a public, mutable field set at construction.
 */
package com.calvivik.m.event;

public class EventBindPhone {
    public String phone;
    public EventBindPhone(String phone) {
        this.phone = phone;
    }
}
