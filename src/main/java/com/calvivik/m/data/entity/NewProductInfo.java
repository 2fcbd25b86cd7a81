/*
 * Describes one product for display: product, brand and company names, image and page links,
 * follow and insurance values, and two tag lists. It is a Serializable bean with getters and
 * setters and no logic. ArrayList serializes its elements, so Java serialization succeeds only if
 * the objects in extendJson and tagInfo are themselves serializable.
 */
package com.calvivik.m.data.entity;

import com.calvivik.m.data.bean.ResponseProductTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewProductInfo implements Serializable {

    private int productId;
    private String brandName;
    /**
     * The boolean is named with an is prefix, and its accessors are isMain() and setMain(). Under
     * JavaBeans naming, tools that derive property names from accessors see a property called
     * "main", not "isMain".
     */
    private boolean isMain;
    private String brandShortName;
    private String companyName;
    private String companyShortName;
    private String thumbnail;
    private String insuranceUrl;
    /**
     * followState and isOpenInsurance are plain ints, not booleans. Like productId, they read as 0
     * until a setter assigns them.
     */
    private int followState;
    private int isOpenInsurance;
    private String description;
    private String productUrl;
    private String name;
    private String shortName;
    /**
     * extendJson holds entries of the nested type ResponseProductTag.TagsBean, while tagInfo holds
     * ProductTag objects. Both lists stay null until their setters run, so readers must handle
     * null.
     */
    private ArrayList<ResponseProductTag.TagsBean> extendJson;
    private ArrayList<ProductTag> tagInfo;

    public int getProductId() {
        return productId;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isMain() {
        return isMain;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public int getFollowState() {
        return followState;
    }

    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getDescription() {
        return description;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
     * object.
     */
    public ArrayList<ResponseProductTag.TagsBean> getExtendJson() {
        return extendJson;
    }

    /**
     * The stored ArrayList is returned typed as List, while setTagInfo accepts only an ArrayList.
     * The caller gets the same instance, not a copy.
     */
    public List<ProductTag> getTagInfo() {
        return tagInfo;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setBrandShortName(String brandShortName) {
        this.brandShortName = brandShortName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setIsOpenInsurance(int isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to the passed list show
     * up in this object.
     */
    public void setExtendJson(ArrayList<ResponseProductTag.TagsBean> extendJson) {
        this.extendJson = extendJson;
    }

    /**
     * Stores the given list reference directly, so the caller and this object share one list.
     */
    public void setTagInfo(ArrayList<ProductTag> tagInfo) {
        this.tagInfo = tagInfo;
    }
}
