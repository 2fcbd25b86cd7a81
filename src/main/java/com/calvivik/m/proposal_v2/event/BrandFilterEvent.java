package com.calvivik.m.proposal_v2.event;

import com.calvivik.m.data.bean.Brand;

/** A brand chosen in the product filter, to narrow the product list to it. */
public class BrandFilterEvent {
    public Brand brand;

    public BrandFilterEvent(Brand brand) {
        this.brand = brand;
    }
}
