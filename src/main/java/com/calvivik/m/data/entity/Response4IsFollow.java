/*
 * Pairs a product id with an isFollow flag; the getter keeps the doubled name isIsFollow, and
 * there is no other logic.
 */
package com.calvivik.m.data.entity;

public class Response4IsFollow {
    private int productId;
    private boolean isFollow;

    public int getProductId() {
        return productId;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
