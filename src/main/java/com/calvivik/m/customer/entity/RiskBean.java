/*
 * A serializable holder for a policy product's id, full name and short name, each with a plain
 * getter and setter. Being Serializable, it can be written as a whole with Java serialization.
 */
package com.calvivik.m.customer.entity;

import java.io.Serializable;

/** A policy's product (risk): its id, name and short name. */
public class RiskBean implements Serializable {
    private String id;
    private String name;
    private String shortName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
