package com.calvivik.m.policy.bean;

/** Asks the open search screens to close (an online policy page has been opened from them). */
public class EventFinishAct {
}
