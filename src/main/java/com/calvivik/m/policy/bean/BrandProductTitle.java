/*
 * Holds one brand's summary and its product list as plain fields with getters and setters, with no
 * other logic. It implements Serializable so that BrandListViewV3.openBrandProducts can put a
 * whole instance into an Intent Bundle under "data" for the next screen. Every field type here,
 * including each ProductItemsBean in the list, has to stay serializable, or writing the Bundle
 * fails at runtime.
 */
package com.calvivik.m.policy.bean;

import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;

import java.io.Serializable;
import java.util.List;

public class BrandProductTitle implements Serializable{

    private int brandId;
    private String brandName;
    private String insureUrl;
    /**
     * isOpenInsurance and openState are read together as 0/1 flags by
     * BrandListViewV3.openBrandProducts to decide whether the product screen shows its bottom
     * area; any value other than 0 or 1 makes that test false.
     */
    private int isOpenInsurance;
    private String minLogo;
    private String name;
    private int openState;
    /**
     * productCount feeds the same decision: with both flags at 0, the bottom area shows only when
     * productCount is above zero, e.g. 3 gives true and 0 gives false.
     */
    private int productCount;
    private List<ProductItemsBean> productItems;
    private String shortName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getInsureUrl() {
        return insureUrl;
    }

    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getMinLogo() {
        return minLogo;
    }

    public String getName() {
        return name;
    }

    public int getOpenState() {
        return openState;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public String getShortName() {
        return shortName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setInsureUrl(String insureUrl) {
        this.insureUrl = insureUrl;
    }

    public void setIsOpenInsurance(int isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setMinLogo(String minLogo) {
        this.minLogo = minLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductItems(List<ProductItemsBean> productItems) {
        this.productItems = productItems;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
