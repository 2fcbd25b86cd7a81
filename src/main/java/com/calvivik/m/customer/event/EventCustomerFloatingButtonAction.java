/*
 * Carries an int action code whose meaning is agreed between sender and receiver.
 */
package com.calvivik.m.customer.event;

/**
 * 通知添加客户、导入微信
 */
public class EventCustomerFloatingButtonAction {
    public int action;

    public EventCustomerFloatingButtonAction(int action) {
        this.action = action;
    }
}
