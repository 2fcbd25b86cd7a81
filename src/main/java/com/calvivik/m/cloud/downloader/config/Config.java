package com.calvivik.m.cloud.downloader.config;

/** Download settings: how many downloads run at once. */
public class Config {
    private int downloadThread = 2;

    public int getDownloadThread() {
        return downloadThread;
    }
}
