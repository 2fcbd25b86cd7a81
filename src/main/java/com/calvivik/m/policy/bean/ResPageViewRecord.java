package com.calvivik.m.policy.bean;

/** The answer to recording a page view. */
public class ResPageViewRecord {
}
