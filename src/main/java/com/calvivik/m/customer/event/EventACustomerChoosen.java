/*
 * Announces a chosen customer as a CustomerModelNew, a CustomerSimple or both; with no
 * constructor, senders set the fields directly.
 */
package com.calvivik.m.customer.event;

import com.calvivik.m.customer.entity.CustomerSimple;
import com.calvivik.m.customer.model.CustomerModelNew;

/**
 * 选中一个客户
 */
public class EventACustomerChoosen {
    public CustomerModelNew customerModelNew;
    public CustomerSimple customerSimple;
}
