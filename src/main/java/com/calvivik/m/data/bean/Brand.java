/*
 * Carries one brand's listing data: ids, several name and short-name variants, four logo
 * references, an insurance address, a product count and two integer state flags. Every field has a
 * plain getter and setter, and nothing is computed or checked. It is Serializable, so instances
 * can pass through Java serialization with all their fields.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;

public class Brand implements Serializable {

    /**
     * Kept as a String, not a Date, so whatever text the source supplies is stored unparsed, and
     * any ordering by it is textual.
     */
    private String createTime;
    private String alpha;
    private int brandId;
    private String brandName;
    private String brandShortName;
    private String insureUrl; //投保地址

    private String logo;
    private String logoRes;
    private String longLogo;
    private String miniLogo;

    /**
     * shortName is a separate field from brandShortName, and name is separate from brandName; each
     * setter writes only its own field, and nothing keeps the pairs in step.
     */
    private String shortName; //简称--
    private String name;

    /**
     * These four int fields default to 0 when never set, so a brand with no data here reads as
     * zero products, product id 0 and both flags at 0.
     */
    private int productCount;
    private int productId;
    private int openState; //开通状态

    private int isOpenInsurance;//是否开通在线投保

    public String getAlpha() {
        return alpha;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInsureUrl() {
        return insureUrl;
    }

    /**
     * Returns the stored int as it is; no boolean conversion is done despite the is-prefix.
     */
    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoRes() {
        return logoRes;
    }

    public String getLongLogo() {
        return longLogo;
    }

    public String getMiniLogo() {
        return miniLogo;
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

    public int getProductId() {
        return productId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandShortName(String brandShortName) {
        this.brandShortName = brandShortName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInsureUrl(String insureUrl) {
        this.insureUrl = insureUrl;
    }

    public void setIsOpenInsurance(int isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoRes(String logoRes) {
        this.logoRes = logoRes;
    }

    public void setLongLogo(String longLogo) {
        this.longLogo = longLogo;
    }

    public void setMiniLogo(String miniLogo) {
        this.miniLogo = miniLogo;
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

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
