package com.calvivik.m.policy.bean;

/** The answer to recording a page view: the record, whose end time is updated by its id. */
public class ResPageViewRecord {
    public int pageViewRecordId;
}
