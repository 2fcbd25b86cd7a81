/*
 * Describes one product item, with fields such as brand and category names, URLs and a list of
 * ProductTag entries. Fields are copied in and out through setters and getters without checks, and
 * createTime and isNew are also public, so they can be assigned directly. Because the class
 * implements Serializable, Java serialization of an instance also serializes the tagInfo list and
 * each ProductTag in it, so those must be serializable too.
 */
package com.calvivik.m.data.rxModel.apibean;

import com.calvivik.m.data.entity.ProductTag;

import java.io.Serializable;
import java.util.List;

public class ProductItemsBean implements Serializable{

    /**
     * accMinAge and accMaxAge each have a separate ...Name string; the four are stored
     * independently, so nothing keeps a value and its name in step.
     */
    private String accMaxAgeName;
    private String accMinAgeName;
    private int brandId;
    private String brandShortName;
    private String categoryName;
    /**
     * channel and brandId are ints and read 0 when never set.
     */
    private int channel;
    public String createTime;
    private String insuranceUrl;
    /**
     * isNew is a String, not a boolean; its setter is named setNew while its getter is getIsNew,
     * so name-based accessor pairing treats the two as different properties.
     */
    public String isNew;
    /**
     * An int rather than a boolean, so it reads 0 when unset.
     */
    private int isOpenInsurance;
    private String name;
    private int productId;
    private String shortName;
    private String thumbnail;
    private String thirdPart;
    private String productUrl;
    private String accMaxAge;
    private String accMinAge;
    /**
     * Null until setTagInfo is called, and the getter hands back that same list, so edits through
     * it change this item.
     */
    private List<ProductTag> tagInfo;

    public String getAccMaxAge() {
        return accMaxAge;
    }

    public String getAccMaxAgeName() {
        return accMaxAgeName;
    }

    public String getAccMinAge() {
        return accMinAge;
    }

    public String getAccMinAgeName() {
        return accMinAgeName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChannel() {
        return channel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public String getIsNew() {
        return isNew;
    }

    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public List<ProductTag> getTagInfo() {
        return tagInfo;
    }

    public String getThirdPart() {
        return thirdPart;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setAccMaxAge(String accMaxAge) {
        this.accMaxAge = accMaxAge;
    }

    public void setAccMaxAgeName(String accMaxAgeName) {
        this.accMaxAgeName = accMaxAgeName;
    }

    public void setAccMinAge(String accMinAge) {
        this.accMinAge = accMinAge;
    }

    public void setAccMinAgeName(String accMinAgeName) {
        this.accMinAgeName = accMinAgeName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandShortName(String brandShortName) {
        this.brandShortName = brandShortName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setIsOpenInsurance(int isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(String aNew) {
        isNew = aNew;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTagInfo(List<ProductTag> tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setThirdPart(String thirdPart) {
        this.thirdPart = thirdPart;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
