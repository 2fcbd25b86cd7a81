/*
 * Carries the CustomerModelNew that was added while choosing several customers, passed through the
 * constructor.
 */
package com.calvivik.m.customer.event;

import com.calvivik.m.customer.model.CustomerModelNew;

/**
 * 在多选选择时，添加了一个人
 */
public class EventCustomerChooseAdded {
    public CustomerModelNew customerModel;

    public EventCustomerChooseAdded(CustomerModelNew customerModel) {
        this.customerModel = customerModel;
    }
}
