/*
 * Carries a customer-list refresh request with a source string naming its origin.
 */
package com.calvivik.m.customer.event;

/**
 * 刷新客户列表
 */
public class EventCustomerRefresh {
    public String source;

    public EventCustomerRefresh(String source) {
        this.source = source;
    }
}
