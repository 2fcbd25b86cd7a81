/*
 * Reports whether every customer is selected, readable through the field or isAll().
 */
package com.calvivik.m.customer.event;

/**
 * 客户多选是否全选，驱动显示隐藏一些title控件
 */
public class EventMultiChooseIsAll {
    public boolean isAll = false;

    public EventMultiChooseIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public boolean isAll() {
        return isAll;
    }
}
