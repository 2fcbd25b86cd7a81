/*
 * Holds one brand-product entry: brand names, product id and name, a claim-rate URL, enable and
 * insurance switches, a warning message and its tags, each behind a getter and setter.
 */
package com.calvivik.m.proposal_v2.dao.response;

import java.util.List;

public class ResponseBrandProduct {
    private int brandId ;//eg: ”123”,
    private String brandName ;
    private String brandShortName ;
    private String insuranceUrl ;//赔付率的url路径
    /**
     * An int, so it defaults to 0 when never set.
     */
    private int isEnable ;//是否可以选中
    /**
     * A boxed Integer, so unlike isEnable it can be null when never set. Unboxing a null
     * getIsOpenInsurance result into an int throws NullPointerException.
     */
    private Integer isOpenInsurance;//保险合作的开关
    private int productId ;//eg: ”456”,
    private String productName ;
    private String warnMsg ;//eg: ”该计划书中含有……”,

    /**
     * Public, but also reachable by getter and setter. All three hand out the same list object, so
     * a change made through any of them is shared.
     */
    public List<LabelInfo> tagInfo;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public Integer getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<LabelInfo> getTagInfo() {
        return tagInfo;
    }

    public String getWarnMsg() {
        return warnMsg;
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

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsOpenInsurance(Integer openInsurance) {
        isOpenInsurance = openInsurance;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTagInfo(List<LabelInfo> tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}
