package common.lib.base.core;

import android.content.Context;

import com.calvivik.m.AppContext;

/**
 * App-wide settings: the context, the debug switch and the server's base address. The address is
 * the system property app.base.url when set (runs and tests point it at the local backend), else
 * the production placeholder host.
 */
public class AppConfig {
    public static final String DEFAULT_BASE_URL = "https://api.sample-agency.example/";
    public static boolean debug = false;

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getBaseUrl() {
        return System.getProperty("app.base.url", DEFAULT_BASE_URL);
    }
}
