package com.calvivik.m.customer.event;

/** Reloads the customer list. */
public class EventCustomerListRefreshOnly {
}
