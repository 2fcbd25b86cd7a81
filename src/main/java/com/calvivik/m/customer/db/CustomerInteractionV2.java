/*
 * Plain data holder for an interaction together with its customer's name. Category, user identity
 * and update time are primitive ints; description, customer name, name prefix and the interaction
 * and customer uuids are strings, each with a getter and a setter. Unlike CustomerInteraction it
 * has no id or change status, and its int fields default to 0 rather than null.
 */
package com.calvivik.m.customer.db;

public class CustomerInteractionV2 {

    private int category;
    private int userIdentity;
    /**
     * updateTime is an int here, while CustomerInteraction and BaseMessageModel keep it as a Long,
     * so no value above 2147483647 fits.
     */
    private int updateTime;
    private String description;
    private String customerName;
    private String uuid;
    private String customerUuid;
    private String customerNamePrefix;

    public int getCategory() {
        return category;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getCustomerNamePrefix() {
        return customerNamePrefix;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setCustomerNamePrefix(String customerNamePrefix) {
        this.customerNamePrefix = customerNamePrefix;
    }
}
