package com.calvivik.m.data.entity;

/** The product that a premium calculator change concerns (carried by EOnCalculatorChange). */
public class ProductBridgeObj {
}
