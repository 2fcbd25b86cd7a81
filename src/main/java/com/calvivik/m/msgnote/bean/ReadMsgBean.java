package com.calvivik.m.msgnote.bean;

/** The answer to marking messages read. */
public class ReadMsgBean {
}
