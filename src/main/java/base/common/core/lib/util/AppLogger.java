/*
 * Static wrappers over android.util.Log. Each one passes its message through String.valueOf, so
 * null prints as "null".
 */
package base.common.core.lib.util;

import android.util.Log;

/**
 * The app's one logger; every part logs through it under the tag "ebt" unless it names its own.
 */
public class AppLogger {
    private static final String TAG = "ebt";

    /**
     * e, logError and logException log at error level; d, json, debug and logDebug at debug; log
     * and info at info; warn at warning.
     */
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void d(Exception e) { Log.d(TAG, String.valueOf(e), e); }

    public static void json(String json) { Log.d(TAG, String.valueOf(json)); }

    public static void log(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public static void debug(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void logDebug(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void logError(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void logException(Throwable e) { Log.e(TAG, String.valueOf(e), e); }

    /**
     * These overloads use the caller's tag instead of TAG.
     */
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void error(String tag, Throwable e) { Log.e(tag, String.valueOf(e), e); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
}
