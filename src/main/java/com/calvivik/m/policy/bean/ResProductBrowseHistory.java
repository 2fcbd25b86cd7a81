/*
 * Wraps a single long, productBrowseHistoryId, with a getter and a setter; it stays 0 until it is
 * set.
 */
package com.calvivik.m.policy.bean;

public class ResProductBrowseHistory {

    private long productBrowseHistoryId;

    public long getProductBrowseHistoryId() {
        return productBrowseHistoryId;
    }

    public void setProductBrowseHistoryId(long productBrowseHistoryId) {
        this.productBrowseHistoryId = productBrowseHistoryId;
    }
}
