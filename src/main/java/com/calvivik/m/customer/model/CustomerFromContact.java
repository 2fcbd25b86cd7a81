/*
 * Links a customer record to a contact entry: customer name and uuid, contact name, raw id and
 * sort key, plus three Integer flags. The public fields are also reachable through getters and
 * setters, and two getters are aliases for contact fields.
 */
package com.calvivik.m.customer.model;

public class CustomerFromContact {

    public String uuid;
    public String customerName;
    public String customerUuid;
    public String contactName;
    public String contactRawId;
    public String contactSortKey;
    /**
     * Capitalised field name; setChangeStatus assigns it without this because its parameter
     * differs only in case.
     */
    public Integer ChangeStatus;
    /**
     * These are boxed, so they can be null and any caller that unboxes them must handle that.
     */
    public Integer contactIgnore;
    public Integer identity;

    /**
     * Leaves every field null.
     */
    public CustomerFromContact() {
    }

    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public Integer getContactIgnore() {
        return contactIgnore;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactRawId() {
        return contactRawId;
    }

    public String getContactSortKey() {
        return contactSortKey;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public Integer getIdentity() {
        return identity;
    }

    /**
     * Alias of getContactRawId that returns the same field.
     */
    public String getRawContactId() {
        return contactRawId;
    }

    /**
     * Alias of getContactSortKey.
     */
    public String getSortKey() {
        return contactSortKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setContactIgnore(Integer contactIgnore) {
        this.contactIgnore = contactIgnore;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactRawId(String contactRawId) {
        this.contactRawId = contactRawId;
    }

    public void setContactSortKey(String contactSortKey) {
        this.contactSortKey = contactSortKey;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets the six string fields only; ChangeStatus, contactIgnore and identity stay null until
     * set.
     */
    public CustomerFromContact(String uuid, String customerName, String customerUuid, String contactName, String contactRawId, String contactSortKey) {
        this.uuid = uuid;
        this.customerName = customerName;
        this.customerUuid = customerUuid;
        this.contactName = contactName;
        this.contactRawId = contactRawId;
        this.contactSortKey = contactSortKey;
    }
}
