/*
 * Holds a customer lookup record with a uuid, a type, a raw contact id and a nullable Long
 * threshold time, exposed through public fields and matching getters and setters.
 */
package com.calvivik.m.customer.model;

public class CustomerGet {

    public String uuid;
    /**
     * Boxed Long, so it stays null when the no-arg constructor is used.
     */
    public Long thresholdTime;
    public String type;
    public String rawContactId;

    /**
     * Leaves all four fields null for the setters to fill.
     */
    public CustomerGet() {
    }

    public String getRawContactId() {
        return rawContactId;
    }

    public Long getThresholdTime() {
        return thresholdTime;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRawContactId(String rawContactId) {
        this.rawContactId = rawContactId;
    }

    public void setThresholdTime(Long thresholdTime) {
        this.thresholdTime = thresholdTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public CustomerGet(String uuid, Long thresholdTime, String type, String rawContactId) {
        this.uuid = uuid;
        this.thresholdTime = thresholdTime;
        this.type = type;
        this.rawContactId = rawContactId;
    }
}
