package com.calvivik.m.commons.buscomponent.thirtylogin.model;

/** Hears how a share ended, per channel (e.g. COPY_LINK). */
public interface ShareListener {
    void onShareResult(String channel, boolean success);
}
