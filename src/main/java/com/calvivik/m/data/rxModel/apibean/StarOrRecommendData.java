/*
 * Pairs an origin string with a list of NewProductInfo entries; the getter returns the same list
 * passed to the setter, and both fields read null until set.
 */
package com.calvivik.m.data.rxModel.apibean;

import com.calvivik.m.data.entity.NewProductInfo;

import java.util.List;

public class StarOrRecommendData {
    private String origin;
    private List<NewProductInfo> products;

    public String getOrigin() {
        return origin;
    }

    public List<NewProductInfo> getProducts() {
        return products;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProducts(List<NewProductInfo> products) {
        this.products = products;
    }
}
