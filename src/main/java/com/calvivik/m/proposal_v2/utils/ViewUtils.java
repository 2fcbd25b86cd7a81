package com.calvivik.m.proposal_v2.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** A link as the web view loads it: without surrounding blanks, inner spaces escaped. */
    public static String processUrl(String url) {
        return url.trim().replace(" ", "%20");
    }
}
