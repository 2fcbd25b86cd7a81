package com.calvivik.m.customer.entity;

import com.calvivik.m.data.entity.EntityCustomerAddress;

/** An address of CustomerDetail: the app's address record under this name. */
public class CustomerAddress extends EntityCustomerAddress {
}
