package com.calvivik.m.commons.buscomponent.listview.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull to refresh around one child. setRefreshNeeded(false) turns pulling off for good (lists that
 * never refresh); setRefreshEnable turns it off and on.
 */
public class PullToRefreshView extends SwipeRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private boolean refreshOff;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public void setRefreshNeeded(boolean needed) {
        refreshOff = !needed;
        setEnabled(needed);
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled && !refreshOff);
    }
}
