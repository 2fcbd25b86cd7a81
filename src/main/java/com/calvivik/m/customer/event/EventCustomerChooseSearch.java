/*
 * Carries the search keyword string from the choose screen to listeners.
 */
package com.calvivik.m.customer.event;

/**
 * 从选择界面进行搜索
 */
public class EventCustomerChooseSearch {
    public String keyword;

    public EventCustomerChooseSearch(String keyword) {
        this.keyword = keyword;
    }
}
