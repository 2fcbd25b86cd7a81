/*
 * Holds one customer record: a Long row id, a separate numeric customerId, name, nickname and name
 * prefix, sex, portrait path, birthday, career category, folder count and event flag. It has
 * accessors plus three constructors and no logic, so callers must handle nulls in the boxed and
 * reference fields.
 */
package com.calvivik.m.data.bean;

public class VProposalCustomer {

    /**
     * id is a nullable Long, while customerId is a primitive long that defaults to 0; neither is
     * derived from the other.
     */
    private Long id;
    /**
     * folderCount and hasEvent are Integer, so they may be null; unboxing a null into int throws
     * NullPointerException.
     */
    private Integer folderCount;
    private Integer hasEvent;
    /**
     * updateDate stays raw text and is never parsed here, unlike birthday, which is a Date.
     */
    private String updateDate;
    private long customerId;
    private String name;
    private String nickname;
    private int sex;
    private String portraitPath;
    /**
     * Date is mutable, and the getter and setter pass the same reference. A caller that changes
     * the returned Date therefore changes this bean's birthday.
     */
    private java.util.Date birthday;
    private int careerCategory;
    private String namePrefix;

    public VProposalCustomer() {
    }

    public java.util.Date getBirthday() {
        return birthday;
    }

    public int getCareerCategory() {
        return careerCategory;
    }

    public long getCustomerId() {
        return customerId;
    }

    public Integer getFolderCount() {
        return folderCount;
    }

    public Integer getHasEvent() {
        return hasEvent;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public int getSex() {
        return sex;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setBirthday(java.util.Date birthday) {
        this.birthday = birthday;
    }

    public void setCareerCategory(int careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setFolderCount(Integer folderCount) {
        this.folderCount = folderCount;
    }

    public void setHasEvent(Integer hasEvent) {
        this.hasEvent = hasEvent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Sets only id: customerId, sex and careerCategory stay 0, and the rest stay null.
     */
    public VProposalCustomer(Long id) {
        this.id = id;
    }

    public VProposalCustomer(Long id, Integer folderCount, Integer hasEvent, String updateDate, long customerId, String name, String nickname, int sex, String portraitPath, java.util.Date birthday, int careerCategory, String namePrefix) {
        this.id = id;
        this.folderCount = folderCount;
        this.hasEvent = hasEvent;
        this.updateDate = updateDate;
        this.customerId = customerId;
        this.name = name;
        this.nickname = nickname;
        this.sex = sex;
        this.portraitPath = portraitPath;
        this.birthday = birthday;
        this.careerCategory = careerCategory;
        this.namePrefix = namePrefix;
    }
}
