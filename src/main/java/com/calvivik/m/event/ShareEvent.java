/*
 * Holds a share listener that starts null, since no constructor takes it and only direct
 * assignment sets it.
 */
package com.calvivik.m.event;

import com.calvivik.m.commons.buscomponent.thirtylogin.model.ShareListener;

/**
 * Description: 分享事件
 */

public class ShareEvent {

    public ShareListener listener;

    public ShareListener getListener() {
        return listener;
    }
}
