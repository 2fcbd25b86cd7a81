/*
 * Carries a needRefresh flag whose true default is always replaced by the constructor argument.
 */
package com.calvivik.m.customer.event;

/**
 * 驱动刷新附件列表
 */
public class EventRefreshAttachment {
    public boolean needRefresh = true;

    public EventRefreshAttachment(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
