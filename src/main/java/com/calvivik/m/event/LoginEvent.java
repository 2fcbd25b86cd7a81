/*
 * Wraps a single boolean login flag, public and set at construction.
 */
package com.calvivik.m.event;

public class LoginEvent {

    public boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

}
