package com.calvivik.m.data.rxModel.apibean;

/** The online policy page of a proposal. */
public class PolicyUrl {
    public String url;
}
