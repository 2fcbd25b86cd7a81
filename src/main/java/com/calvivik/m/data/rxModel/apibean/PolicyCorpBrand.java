/*
 * Describes one brand: id, full and short names, logos, an insure link, creation time text, two
 * int state fields and a product count. It is Serializable, and since its fields are only Strings
 * and ints, the whole object serializes without needing any other types.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class PolicyCorpBrand implements Serializable{

    private int brandId;
    private String brandName;
    private String brandShortName;
    /**
     * Kept as raw text; no date parsing or comparison is done here.
     */
    private String createTime;
    private String insureUrl;
    /**
     * isOpenInsurance and openState are separate ints, not booleans. Nothing here keeps them
     * consistent or limits their range, and both read 0 when unset.
     */
    private int isOpenInsurance;
    private String logo;
    private String miniLogo;
    private int openState;
    /**
     * Stored as given and not derived from any list, so it is only as current as its last set.
     */
    private int productCount;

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

    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getLogo() {
        return logo;
    }

    public String getMiniLogo() {
        return miniLogo;
    }

    public int getOpenState() {
        return openState;
    }

    public int getProductCount() {
        return productCount;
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

    public void setMiniLogo(String miniLogo) {
        this.miniLogo = miniLogo;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
