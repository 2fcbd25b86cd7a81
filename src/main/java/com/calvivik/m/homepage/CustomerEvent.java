package com.calvivik.m.homepage;

/** The stored customer interactions changed. */
public class CustomerEvent {
}
