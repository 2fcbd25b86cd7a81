/*
 * Holds one process-wide Context in a static field; getInstance returns null until setmContext
 * runs.
 */
package com.calvivik.m.data.middle;

import android.content.Context;

public class AppContext {

    public static Context mContext;
    public static Context getInstance() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        AppContext.mContext = mContext;
    }
}
