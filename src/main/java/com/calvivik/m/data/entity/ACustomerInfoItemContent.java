package com.calvivik.m.data.entity;

/** Base of a customer's detail records (contact, address, note, attachment ...). */
public abstract class ACustomerInfoItemContent {
}
