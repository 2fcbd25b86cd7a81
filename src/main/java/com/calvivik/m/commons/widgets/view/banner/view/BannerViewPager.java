/*
 * Extends the support ViewPager so swiping can be switched off. When scrollable is false, or when
 * the pager is on item 0 with no child views, both interception and touch handling return false
 * and the gesture goes to parent views. Otherwise the stock ViewPager paging runs.
 */
package com.calvivik.m.commons.widgets.view.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
    public boolean scrollable = true;
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        } else {
            return false;
        }
    }

    /**
     * Both touch overrides read the flag on every event, so a change takes effect from the next
     * touch.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
