/*
 * Serializable, cloneable address of a customer: type code, uuid, owning customer uuid, province,
 * city and district, free-text details, zip code, a type remark, a last-update time and a
 * ChangeStatus. Fields are public as well as exposed by getters and setters. toDetails builds a
 * one-line display address by running the province, city, district and details through
 * parseString, which keeps only the part before the first underscore.
 */
package com.calvivik.m.data.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 地址
 */
public class EntityCustomerAddress extends ACustomerInfoItemContent implements Serializable, Cloneable {

    public Integer addressType;

    public String uuid;                // UUID

    public String customerUUId;        // 顾客的UUID

    public String province;            // 省份，以下划线分隔，首段为名称

    public String city;                // 城市，以下划线分隔，首段为名称

    public String district;            // 区县，以下划线分隔，首段为名称

    public String details;             // 其他详情

    public String zipCode;             // 邮政编码

    public String typeRemark;          // 类型备注

    public Date lastUpdateTime;        // 地址的最后修改时间

    public Integer ChangeStatus;
    

    public EntityCustomerAddress() {
    }

    /**
     * Shallow copy: the clone shares lastUpdateTime's Date with the original, so changing that
     * Date through either object affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerUUId() {
        return customerUUId;
    }

    public void setCustomerUUId(String customerUUId) {
        this.customerUUId = customerUUId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    @Override
    public String toString() {
        return "AddressContentItem: uuid is " + uuid + " | typeRemark is " + typeRemark
                + " | province is " + province + " | city " + city
                + " | " + "district " + district + " | details is " + details
                + " | zipCode is " + zipCode;
    }

    /**
     * Does not set addressType, customerUUId, lastUpdateTime or ChangeStatus; they stay null.
     */
    public EntityCustomerAddress(String uuid, String typeRemark, String province, String city,
                                 String district, String details, String zipCode) {

        this.uuid = uuid;
        this.typeRemark = typeRemark;
        this.province = province;
        this.city = city;
        this.district = district;
        this.details = details;
        this.zipCode = zipCode;

    }

    /**
     * Returns "" for null or empty input, else the text before the first underscore, or the whole
     * string if it has none: "A_B_C" gives "A".
     */
    public String parseString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            String[] temp = str.split("_");
            return temp[0];
        }
    }

    public String toDetails() {

        // Joins the four parsed parts with no separator, and an empty or null part contributes
        // nothing: province "P_1", city "C_2", district null and details "Room 5" give "PCRoom 5".
        // Details also goes through parseString, so an underscore in it cuts off the rest.
        return parseString(province) + parseString(city)
                + parseString(district) + parseString(details);
    }
}
