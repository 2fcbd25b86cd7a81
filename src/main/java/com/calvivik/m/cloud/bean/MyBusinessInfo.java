package com.calvivik.m.cloud.bean;

/** A file of the agent's business material that can be kept for offline use. */
public class MyBusinessInfo {
    private String name;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
