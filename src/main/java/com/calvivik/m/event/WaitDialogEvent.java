/*
 * Carries one show flag, fixed by the constructor argument.
 */
package com.calvivik.m.event;

/**
 * 展示转圈dialog的事件
 */
public class WaitDialogEvent {
    public boolean show;
    public WaitDialogEvent(boolean show) {
        this.show = show;
    }
}
