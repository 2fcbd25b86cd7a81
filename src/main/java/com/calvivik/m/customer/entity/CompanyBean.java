package com.calvivik.m.customer.entity;

import java.io.Serializable;

/** A policy's insurer: its id and name. */
public class CompanyBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
