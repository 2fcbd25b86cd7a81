package com.calvivik.m.utils.netstatus;

/** Bus event: the network connection came or went. */
public class NetChangedEvent {
    public boolean connected;
}
