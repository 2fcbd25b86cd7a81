/*
 * Describes one product: brand and category labels, coverage and payment terms, a premium, age,
 * sex and occupation limits, a key/value map and a list of field descriptors. Getters and setters
 * store and return values unchanged. The outer class does not implement Serializable, while both
 * nested classes do, so the nested types can be serialized on their own.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;
import java.util.List;

public class ApiProduct {

    /**
     * The age bounds are Strings, so comparing them as numbers needs parsing by the caller.
     * Nothing here checks that the minimum is below the maximum.
     */
    private String accMaxAge;
    private String accMinAge;
    /**
     * Occupation and sex are held as plain text with no validation.
     */
    private String accOccupation;
    private String accSex;
    private int brandId;
    private String brandMiniLogo;
    private String brandName;
    private String brandShortName;
    private String categoryName;
    /**
     * compositionProperty and hasDividends are plain ints, so an unset value reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int compositionProperty;
    private String contractProperty;
    private String coverage;
    private String coveragePeriod;
    private String description;
    private int hasDividends;
    /**
     * Null when not set; callers reading its key or value lists must check it first.
     */
    private ModelMapBean modelMap;
    private String name;
    private String paymentPeriod;
    /**
     * The premium is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String premium;
    private int productCategoryId;
    private String productCode;
    /**
     * productId and productCategoryId both default to 0 when not set.
     */
    private int productId;
    /**
     * Null until set. The setter keeps the caller's list reference, so later changes to that list
     * show here too.
     */
    private List<ProductObjBean> productObj;
    private String shortName;
    private String thumbnail;

    public String getAccMaxAge() {
        return accMaxAge;
    }

    public String getAccMinAge() {
        return accMinAge;
    }

    public String getAccOccupation() {
        return accOccupation;
    }

    public String getAccSex() {
        return accSex;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandMiniLogo() {
        return brandMiniLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCompositionProperty() {
        return compositionProperty;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getCoveragePeriod() {
        return coveragePeriod;
    }

    public String getDescription() {
        return description;
    }

    public int getHasDividends() {
        return hasDividends;
    }

    public ModelMapBean getModelMap() {
        return modelMap;
    }

    public String getName() {
        return name;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public String getPremium() {
        return premium;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProductId() {
        return productId;
    }

    public List<ProductObjBean> getProductObj() {
        return productObj;
    }

    public String getShortName() {
        return shortName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setAccMaxAge(String accMaxAge) {
        this.accMaxAge = accMaxAge;
    }

    public void setAccMinAge(String accMinAge) {
        this.accMinAge = accMinAge;
    }

    public void setAccOccupation(String accOccupation) {
        this.accOccupation = accOccupation;
    }

    public void setAccSex(String accSex) {
        this.accSex = accSex;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandMiniLogo(String brandMiniLogo) {
        this.brandMiniLogo = brandMiniLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandShortName(String brandShortName) {
        this.brandShortName = brandShortName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompositionProperty(int compositionProperty) {
        this.compositionProperty = compositionProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setCoveragePeriod(String coveragePeriod) {
        this.coveragePeriod = coveragePeriod;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasDividends(int hasDividends) {
        this.hasDividends = hasDividends;
    }

    public void setModelMap(ModelMapBean modelMap) {
        this.modelMap = modelMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductObj(List<ProductObjBean> productObj) {
        this.productObj = productObj;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Holds two parallel string lists. Pairing a key with a value by index is left to callers,
     * since nothing here keeps the two lists the same length.
     */
    public static class ModelMapBean implements Serializable {

        private List<String> key;
        private List<String> value;

        public List<String> getKey() {
            return key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Describes one field: its data type text, a name, a tip, a required flag, a node id, and a
     * value held as a JSON string that this class does not parse.
     */
    public static class ProductObjBean implements Serializable {

        /**
         * The getter for this field is getEDataType, so bean introspection names the property
         * "EDataType", keeping the two leading capitals, not "eDataType".
         */
        private String eDataType;
        private String fieldName;
        private String infoTip;
        /**
         * The boolean getter is isIsNecessary, which bean introspection reads as a property named
         * "isNecessary". Renaming the field or the getter changes that name.
         */
        private boolean isNecessary;
        private int metaNodeID;
        private String valueJsonStr;

        public String getEDataType() {
            return eDataType;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getInfoTip() {
            return infoTip;
        }

        public int getMetaNodeID() {
            return metaNodeID;
        }

        /**
         * Returns the stored JSON text unchanged; parsing it is up to the caller.
         */
        public String getValueJsonStr() {
            return valueJsonStr;
        }

        /**
         * Returns false when never set, since a boolean field defaults to false.
         */
        public boolean isIsNecessary() {
            return isNecessary;
        }

        public void setEDataType(String eDataType) {
            this.eDataType = eDataType;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setInfoTip(String infoTip) {
            this.infoTip = infoTip;
        }

        public void setIsNecessary(boolean isNecessary) {
            this.isNecessary = isNecessary;
        }

        public void setMetaNodeID(int metaNodeID) {
            this.metaNodeID = metaNodeID;
        }

        public void setValueJsonStr(String valueJsonStr) {
            this.valueJsonStr = valueJsonStr;
        }
    }
}
