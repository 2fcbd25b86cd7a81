package com.calvivik.m.customer.entity;

import com.calvivik.m.data.entity.CustomerInfoItemContactContent;

import java.io.Serializable;

/** A contact entry of CustomerDetail (ctype 1 = phone): the app's contact record under this name. */
public class CustomerContact extends CustomerInfoItemContactContent implements Serializable {
}
