/*
 * Carries a Brand over EventBus to BrandListViewV3.onEvent, which opens its products or its
 * redirect.
 */
package com.calvivik.m.policy.bean;

import com.calvivik.m.data.bean.Brand;

public class EventGetBrandProduct {

    public Brand brand;

    public EventGetBrandProduct(Brand brand) {
        this.brand = brand;
    }
}
