package com.calvivik.m.customer.net.json;

import com.calvivik.m.customer.entity.CustomerSimple;

import java.util.List;

/** The customer list response: the customers, or an error with its message. */
public class CustomerListJson {
    public Error error;
    public List<CustomerSimple> data;

    public static class Error {
        public String message;
    }
}
