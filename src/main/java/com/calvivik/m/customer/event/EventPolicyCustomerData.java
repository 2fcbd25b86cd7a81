/*
 * Carries a Boolean loaded flag set by its only constructor.
 */
package com.calvivik.m.customer.event;

/**
 * 当CustomerData数据加载完毕
 */
public class EventPolicyCustomerData {
    public Boolean loaded;

    public EventPolicyCustomerData(Boolean loaded) {
        this.loaded = loaded;
    }
}
