/*
 * Light Serializable summary of a customer: id, name, name prefix, portrait path, sex, last
 * activity time and type, plus sort keys, status and tag. Every field is public and also has a
 * getter and setter, so other code can read or write the fields directly without going through the
 * accessors. All fields are object types and start null. toString shows only the name and
 * customerId.
 */
package com.calvivik.m.customer.entity;

import java.io.Serializable;

/**
 * Because the fields are public, any value set here can be changed later by direct assignment; no
 * accessor checks or converts what it stores.
 */
public class CustomerSimple implements Serializable {

    /**
     * 最后活跃时间
     */
    public Long activeTime;
    /**
     * 活跃类型
     */
    public Integer activeType;
    /**
     * 客户ID
     */
    public String customerId;
    /**
     * 名字
     */
    public String name;

    /**
     * 名字首字母
     */
    public String namePrefix;
    /**
     * 头像路径
     */
    public String portraitPath;
    /**
     * 性别
     */
    public Integer sex;
    /**
     * The two sort-key fields are plain strings that are stored and returned unchanged; nothing in
     * this class derives them from name or namePrefix.
     */
    public String sortKeyChar;
    public String sortKeyString;
    public Integer status;
    public Integer tag;

    public Long getActiveTime() {
        return activeTime;
    }

    public Integer getActiveType() {
        return activeType;
    }

    public String getCustomerId() {
        return customerId;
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

    public Integer getSex() {
        return sex;
    }

    public String getSortKeyChar() {
        return sortKeyChar;
    }

    public String getSortKeyString() {
        return sortKeyString;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTag() {
        return tag;
    }

    public void setActiveTime(Long activeTime) {
        this.activeTime = activeTime;
    }

    public void setActiveType(Integer activeType) {
        this.activeType = activeType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSortKeyChar(String sortKeyChar) {
        this.sortKeyChar = sortKeyChar;
    }

    public void setSortKeyString(String sortKeyString) {
        this.sortKeyString = sortKeyString;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Only name and customerId are printed, so two instances that differ in any other field
        // give the same log text.
        return "CustomerSimple  name : " + name + " customerId : " + customerId;
    }
}
