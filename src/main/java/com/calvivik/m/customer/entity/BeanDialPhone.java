/*
 * Bean wrapping a single talk-time string, which is null until set.
 */
package com.calvivik.m.customer.entity;

public class BeanDialPhone {
    private String talkTime;

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }
}
