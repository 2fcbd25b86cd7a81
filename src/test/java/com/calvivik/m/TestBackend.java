package com.calvivik.m;

import backend.Backend;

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
}
