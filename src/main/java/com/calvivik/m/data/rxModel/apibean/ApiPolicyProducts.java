/*
 * Groups a brand's product items with its id, names, logo and a link string, in plain fields with
 * accessors and no logic. brandId is a primitive int, so it reads 0 when never set.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.util.List;

public class ApiPolicyProducts {

    private int brandId;
    private String minLogo;
    private String name;
    /**
     * Set separately from productItems, so nothing keeps this count equal to the list's size. A
     * missing value reads as 0.
     */
    private int productCount;
    /**
     * Null when never set; the setter keeps whatever list reference it receives.
     */
    private List<ProductItemsBean> productItems;
    private String productUrl;
    private String shortName;

    public int getBrandId() {
        return brandId;
    }

    public String getMinLogo() {
        return minLogo;
    }

    public String getName() {
        return name;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setMinLogo(String minLogo) {
        this.minLogo = minLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductItems(List<ProductItemsBean> productItems) {
        this.productItems = productItems;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
