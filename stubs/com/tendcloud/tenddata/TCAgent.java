package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TalkingData analytics SDK (an analytics service that can't be had here). It
 * keeps the events it is given in memory instead of sending them.
 */
public class TCAgent {
    public static final List<String> EVENTS = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(label == null ? eventId : eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        EVENTS.add((label == null ? eventId : eventId + ":" + label) + (params == null ? "" : params.toString()));
    }
}
