package com.calvivik.m.commons.model.http;

import android.text.TextUtils;

import com.calvivik.m.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token as the Authorization header, unless the call sets its own
 * (the signed REST header of the older APIs).
 */
public class AuthorizationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AppContext.getContext() == null ? null : AppContext.getUserInfo().getAccessToken();
        if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
