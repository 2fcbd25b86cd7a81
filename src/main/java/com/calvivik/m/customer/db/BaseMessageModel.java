/*
 * Abstract base for a message row holding a category and an update time that may be null, since it
 * is a boxed Long; subclasses must supply getViewType.
 */
package com.calvivik.m.customer.db;

public abstract class BaseMessageModel {

    public int category;
    public Long updateTime;

    public int getCategory() {
        return category;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public abstract int getViewType();

    public void setCategory(int category) {
        this.category = category;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
