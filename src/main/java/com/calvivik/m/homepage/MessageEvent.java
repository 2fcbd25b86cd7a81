package com.calvivik.m.homepage;

/** A new message arrived. */
public class MessageEvent {
}
