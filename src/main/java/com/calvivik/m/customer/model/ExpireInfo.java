/*
 * Holds an expiry description and an int state, read through getInfo and getExpireState.
 */
package com.calvivik.m.customer.model;

public class ExpireInfo {
    public String expireInfo = "";
    public int expireState = 8;


    public int getExpireState() {
        return expireState;
    }

    public String getInfo() {
        return expireInfo;
    }

    public void setExpireState(int expireState) {
        this.expireState = expireState;
    }

    public void setInfo(String expireInfo) {
        this.expireInfo = expireInfo;
    }

    public ExpireInfo(String expireInfo, int expireState) {
        this.expireInfo = expireInfo;
        this.expireState = expireState;
    }

    /**
     * Keeps the defaults: an empty string and state 8.
     */
    public ExpireInfo() {
    }
}
