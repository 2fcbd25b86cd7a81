package com.calvivik.m.jpush;

/** One push as the receiver hands it on: its kind, title, parsed message and raw fields. */
public class JPushResult {
    public int pushType;
    public String title;
    public JPushMsg message;
    public String contentType;
    public String appKey;
    public String msgId;
    public String extra;
}
