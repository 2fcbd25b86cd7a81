package com.calvivik.m.msgnote.bean;

/** A message category of the message centre. */
public class MsgTypeBean {
}
