package com.calvivik.m;

import backend.Backend;

import com.calvivik.m.data.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.core.base.ApiManager;

/** The backend stand-in for tests: one per test run, reseeded and pointed at before each test. */
public final class TestBackend {
    private static Backend backend;

    public static synchronized Backend start() {
        try {
            if (backend == null) {
                backend = Backend.start(0);
            }
            backend.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.base.url", backend.baseUrl());
        ApiManager.getInstance().init();
        return backend;
    }

    /** Signs in the seed's first user (agent01) as a saved session. */
    public static UserInfo signIn() {
        JsonObject user = start().data().getAsJsonArray("users").get(0).getAsJsonObject();
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        AppContext.saveUserInfo(info);
        return info;
    }
}
