/*
 * Pairs one page of NewProductInfo entries with its PagingBean, using plain accessors and no
 * checks on either.
 */
package com.calvivik.m.data.entity;

import java.util.List;

public class ProductsResult{
    private List<NewProductInfo> data;
    private PagingBean paging;

    public List<NewProductInfo> getData() {
        return data;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setData(List<NewProductInfo> data) {
        this.data = data;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }
}
