/*
 * Holds a customer list entry with avatar, name, sort keys, tag and sex, all stored exactly as
 * passed.
 */
package com.calvivik.m.customer.model;

import app.shared.core.customer.item.CustomerItem;

import java.io.Serializable;

public class CustomerModelNew implements CustomerItem, Serializable {
    public String uuid;
    public String avatarUrl;//头像uri
    public String name;
    /**
     * A String here, unlike the char in CustomerModel, and never derived from sortKeyString.
     */
    public String sortKeyChar;
    public String sortKeyString;
    public Integer tag;
    public Integer sex;
    public CustomerModelNew(String uuid, String avatarUrl, String name, String sortKeyChar, String sortKeyString, Integer tag, Integer sex) {
        this.uuid = uuid;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.sortKeyChar = sortKeyChar;
        this.sortKeyString = sortKeyString;
        this.tag = tag;
        this.sex = sex;
    }
    @Override
    public String getCustomerUuid() {
        return uuid;
    }
    @Override
    public String toString() {
        // Shows only the name and sort keys; uuid, avatar, tag and sex are left out.
        return "[CustomerModelNew  name : " + name + " sortKeyChar : " + sortKeyChar + " sortKeyString : " + sortKeyString + " ]";
    }
}
