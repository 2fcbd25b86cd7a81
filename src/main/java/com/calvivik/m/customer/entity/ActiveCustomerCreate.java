/*
 * Holds a customer id together with three int values: a state, a count of the customer's new
 * information and an identity. It is a Serializable bean that is read and written only through its
 * getters and setters, and toString renders all four fields for logging.
 */
package com.calvivik.m.customer.entity;

import java.io.Serializable;

/**
 * Because the three int fields are primitives, they read 0 until they are set, while customerId
 * reads null.
 */
public class ActiveCustomerCreate implements Serializable {
    /** 客户id */
    private String customerId;
    /** 状态 */
    private int state;
    /** 客户新信息数量 */
    private int count;
    /** 客户身份 */
    private int identity;

    public int getCount() {
        return count;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getIdentity() {
        return identity;
    }

    public int getState() {
        return state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "MessageCustomerCreate{" +
                "customerId='" + customerId + '\'' +
                "state='" + state + '\'' +
                "count='" + count + '\'' +
                ", identity='" + identity + '\'' +
                '}';
    }
}
