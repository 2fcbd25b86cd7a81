package com.calvivik.m.customer.net.json;

import com.calvivik.m.data.bean.BeanCustomerTape;

/** A note's tape as the server sends it: BeanCustomerTape under this name. */
public class CustomerTapeJson extends BeanCustomerTape {
}
