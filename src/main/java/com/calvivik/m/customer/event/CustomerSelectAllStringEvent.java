/*
 * Carries a select-all flag, given to its only constructor, for string items.
 */
package com.calvivik.m.customer.event;

/**
 * 用于字符串选中全部
 */
public class CustomerSelectAllStringEvent {
    public boolean selectAll;

    public CustomerSelectAllStringEvent(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
