/*
 * Carries two flags; the constructor takes success first and synced second, the reverse of the
 * field order.
 */
package com.calvivik.m.event;

/**
 * 同步名片的事件 (Eventbus)
 */

public class SyncCardEvent {

    public boolean synced;
    public boolean success;

    public SyncCardEvent(boolean success, boolean synced) {
        this.synced = synced;
        this.success = success;
    }
}
