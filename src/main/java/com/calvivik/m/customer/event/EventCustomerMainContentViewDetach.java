package com.calvivik.m.customer.event;

/** The customer list view left its window. */
public class EventCustomerMainContentViewDetach {
}
