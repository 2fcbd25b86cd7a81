package com.calvivik.m.commons.model.http;

import common.lib.base.core.AppConfig;
import app.core.base.lib.helper.ErrorHandler;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Without a network the request is answered from the cache only. Response cache headers are then
 * rewritten after the call has returned, based on connectivity at that moment.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ErrorHandler.isNetworkAvailable(AppConfig.getContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);

        if(ErrorHandler.isNetworkAvailable(AppConfig.getContext())){
            int maxAge = 0;
            // 有网络时, 不缓存, 最大保存时长为0
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时，设置超时为30天
            int maxStale = 60 * 60 * 24 * 30;
            // 60 * 60 * 24 * 30 = 2,592,000 seconds.
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
