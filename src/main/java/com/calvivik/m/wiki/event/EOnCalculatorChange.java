/*
 * Holds a changed flag and a ProductBridgeObj, so both travel together as one object.
 */
package com.calvivik.m.wiki.event;

import com.calvivik.m.data.entity.ProductBridgeObj;

public class EOnCalculatorChange {

    public boolean changed;
    public ProductBridgeObj productBridge;
}
