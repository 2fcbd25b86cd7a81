package com.calvivik.m.policy.bean;

/** The answer to updating a page view's end time. */
public class ResUpdatePageViewRecord {
}
