/*
 * Opens an OkHttp disk cache of up to 50 MB in a data/cache folder under the app's cache
 * directory.
 */
package com.calvivik.m.commons.model.http;

import common.lib.base.core.AppConfig;

import okhttp3.Cache;

import java.io.File;

public class HttpCache {

    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024; //50MB

    public static Cache getCache(){
        // Each call makes a new Cache object, which is why APIsFactory keeps just one.
        File httpCacheDirectory = new File(AppConfig.getContext().getCacheDir().getAbsolutePath()
                + File.separator + "data/cache");
        return new Cache(httpCacheDirectory , HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
    }
}
