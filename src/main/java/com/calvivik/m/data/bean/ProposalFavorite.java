/*
 * Stores one saved favourite as a mutable bean: a customer id, a product id and a free JSON
 * string, with the time it was last updated.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ProposalFavorite {
    private java.lang.Long id;
    private java.lang.String customerUuid;
    private java.lang.Integer productId;
    /**
     * Kept as raw text and never parsed here, so its structure is up to the code that writes and
     * reads it.
     */
    private java.lang.String json;
    private java.util.Date updateTime;

    public ProposalFavorite() {
    }

    public java.lang.String getCustomerUuid() {
        return this.customerUuid;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.lang.String getJson() {
        return this.json;
    }

    public java.lang.Integer getProductId() {
        return this.productId;
    }

    public java.util.Date getUpdateTime() {
        return this.updateTime;
    }

    public void setCustomerUuid(java.lang.String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setJson(java.lang.String json) {
        this.json = json;
    }

    public void setProductId(java.lang.Integer productId) {
        this.productId = productId;
    }

    public void setUpdateTime(java.util.Date updateTime) {
        this.updateTime = updateTime;
    }

    public ProposalFavorite(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument as given. updateTime keeps the caller's Date object, so later changes
     * to that Date show through the getter.
     */
    public ProposalFavorite(Long id, String customerUuid, Integer productId, String json, Date updateTime) {
        this.id = id;
        this.customerUuid = customerUuid;
        this.productId = productId;
        this.json = json;
        this.updateTime = updateTime;
    }
}
