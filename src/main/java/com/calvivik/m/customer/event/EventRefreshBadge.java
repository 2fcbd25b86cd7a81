package com.calvivik.m.customer.event;

/** Recounts the new-contacts badge. */
public class EventRefreshBadge {
}
