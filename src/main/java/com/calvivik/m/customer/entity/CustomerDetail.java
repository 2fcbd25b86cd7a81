/*
 * Describes one customer's full profile as a Serializable, Cloneable bean: scalar profile fields,
 * flag fields, and lists of addresses and contacts. Callers fill it through setters. clone gives a
 * copy whose lists are new ArrayLists, so adding or removing entries on the copy leaves the
 * original's lists as they were, while the entry objects themselves stay shared. getContactPhone
 * picks a phone value out of the contact list, and toString prints a subset of fields with the
 * birthday rendered as a date. Every field uses an object type, so unset values are null rather
 * than 0.
 */
package com.calvivik.m.customer.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetail implements Serializable, Cloneable {
    /** 客户ID */
    private String customerId;
    /** 客户姓名 */
    private String name;
    /** 用户标识 */
    private Integer identity;
    private String level;
    /** 数据状态 */
    private Integer customerStatus;
    /** 姓名首字母 */
    private String namePrefix;
    /** 客户身份证号码 */
    private String idCard;
    /** 头像路径 */
    private String portraitPath;
    /** 性别 */
    private Integer sex;
    /** 年龄 */
    private Integer age;
    /** 生日时间戳毫秒 */
    private Long birthday;
    /** 婚姻状况 */
    private Integer marriage;
    /** 学历 */
    private Integer educationGrading;
    /** 从事的职业类别 */
    private Integer careerCategory;
    /** 血型 */
    private String bloodType;
    /** 身高 */
    private Integer height;
    /** 记录类型 */
    private String customerIdentity;

    private Integer relationFlag;
    /**
     * Either list may be null, and clone and getContactPhone both check for that before use. The
     * getters return the list object itself, so edits made through a getter change this instance.
     */
    private List<CustomerAddress> listCustomerAddress;
    private List<CustomerContact> listCustomerContact;

    /** 复制时联系方式和地址列表另建一份 */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies each field by reference, so without the steps below the copy and the
        // original would hold the very same list objects.
        CustomerDetail copy = (CustomerDetail) super.clone();
        if (this.listCustomerContact != null) {
            // The copy gets its own list holding the same CustomerContact objects, so editing a
            // contact's fields still shows in both. When the source list is null the branch is
            // skipped and the copy's list stays null.
            List<CustomerContact> listCustomerContacts = new ArrayList<>();
            listCustomerContacts.addAll(listCustomerContact);
            copy.setListCustomerContact(listCustomerContacts);
        }
        if (this.listCustomerAddress != null) {
            // Same treatment as the contacts: a new list with shared CustomerAddress entries, or
            // null kept as null.
            List<CustomerAddress> listCustomerAddresses = new ArrayList<>();
            listCustomerAddresses.addAll(listCustomerAddress);
            copy.setListCustomerAddress(listCustomerAddresses);
        }
        return copy;
    }

    public Integer getAge() {
        return age;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public Integer getCareerCategory() {
        return careerCategory;
    }

    /**
     * These flags are boxed and start null, so unboxing one into an int before it is set throws a
     * NullPointerException.
     */
    private Integer isDemo;
    private Integer tag;
    private Integer isConfirm;
    private Integer isRegular;

    private Integer changeStatus;

    public Integer getChangeStatus() {
        return changeStatus;
    }

    /** 最后活跃时间 */
    private Long lastActiveTime2;
    public Long getLastActiveTime2() {
        return lastActiveTime2;
    }

    /** 返回第一个类型为 1 的联系方式 */
    public String getContactPhone() {
        // A null or empty list goes straight to returning null, and null entries are skipped.
        // Example: contacts with ctype 2, then null, then ctype 1 with value "138", then ctype 1
        // with value "139" give "138", because the loop returns at the first match.
        if (listCustomerContact != null && listCustomerContact.size() != 0) {
            for (CustomerContact customerContact : listCustomerContact) {
                if (customerContact != null && customerContact.ctype == 1) {
                    return customerContact.cvalue;
                }
            }
        }
        // Also reached when no entry has ctype 1, so a null result does not tell an empty list
        // apart from a list with no match.
        return null;
    }

    public String getCustomerErpId() {
        return customerErpId;
    }

    private String customerErpId;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentity() {
        return customerIdentity;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public Integer getEducationGrading() {
        return educationGrading;
    }

    public Integer getHeight() {
        return height;
    }

    public String getIdCard() {
        return idCard;
    }

    public Integer getIdentity() {
        return identity;
    }

    public String getImportContact() {
        return importContact;
    }

    private String importContact;

    public Integer getIsConfirm() {
        return isConfirm;
    }

    public Integer getIsDemo() {
        return isDemo;
    }

    public Integer getIsRegular() {
        return isRegular;
    }

    public String getLevel() {
        return level;
    }

    public List<CustomerAddress> getListCustomerAddress() {
        return listCustomerAddress;
    }

    public List<CustomerContact> getListCustomerContact() {
        return listCustomerContact;
    }

    public Integer getMarriage() {
        return marriage;
    }

    public String getName() {
        return name;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public Integer getRelationFlag() {
        return relationFlag;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getTag() {
        return tag;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCareerCategory(Integer careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setChangeStatus(Integer changeStatus) {
        this.changeStatus = changeStatus;
    }

    public void setCustomerErpId(String customerErpId) {
        this.customerErpId = customerErpId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdentity(String customerIdentity) {
        this.customerIdentity = customerIdentity;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setEducationGrading(Integer educationGrading) {
        this.educationGrading = educationGrading;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public void setImportContact(String importContact) {
        this.importContact = importContact;
    }

    public void setIsConfirm(Integer isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setIsDemo(Integer isDemo) {
        this.isDemo = isDemo;
    }

    public void setIsRegular(Integer isRegular) {
        this.isRegular = isRegular;
    }

    public void setLastActiveTime2(Long lastActiveTime2) {
        this.lastActiveTime2 = lastActiveTime2;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The given list is stored as is, not copied; clone relies on this setter to install its fresh
     * lists on the copy.
     */
    public void setListCustomerAddress(List<CustomerAddress> listCustomerAddress) {
        this.listCustomerAddress = listCustomerAddress;
    }

    public void setListCustomerContact(List<CustomerContact> listCustomerContact) {
        this.listCustomerContact = listCustomerContact;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setRelationFlag(Integer relationFlag) {
        this.relationFlag = relationFlag;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // birthday is taken as milliseconds since the epoch and formatted as yyyy-MM-dd in the
        // default time zone. For example, 0 prints 1970-01-01 when the zone is UTC, and a null
        // birthday prints "null". A new formatter is built on each call.
        return "[ customerId : " + customerId + " name : " + name + " sex : " + sex + " age : " + age
                + " birthday : " + (birthday == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(birthday)) +" marriage : " + marriage + " educationGrading : " + educationGrading
                + " portraitPath : " + portraitPath + " careerCategory : " + careerCategory + " tag : " + tag + " isConfirm : " + isConfirm + " ]";
    }
}
