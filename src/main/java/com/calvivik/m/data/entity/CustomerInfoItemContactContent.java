/*
 * Holds one contact entry of a customer: a type code ctype, its value cvalue, a default flag, a
 * description, the owning customer's uuid and a ChangeStatus. Fields are public and mirrored by
 * getters and setters, so both paths reach the same state.
 */
package com.calvivik.m.data.entity;

/**
 * 联系方式
 *
 */
public class CustomerInfoItemContactContent extends ACustomerInfoItemContent {

    public String uuid;
    
    public Integer ctype;           // 类型
    
    public String cvalue;          // 类型所对应的值
    
    public Integer isDefault;      // 是否默认
    
    public String description;     // 描述
    
    public String customerUUId;    // 客户Uuid
    
    public Integer ChangeStatus;
    
    /**
     * The no-argument constructor leaves every field null.
     */
    public CustomerInfoItemContactContent() {
    }
    
    public String getUuid() {
        return uuid;
    }

    public Integer getCtype() {
        return ctype;
    }

    public String getCvalue() {
        return cvalue;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerUUId() {
        return customerUUId;
    }
    
    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCtype(Integer ctype) {
        this.ctype = ctype;
    }

    public void setCvalue(String cvalue) {
        this.cvalue = cvalue;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerUUId(String customerUUId) {
        this.customerUUId = customerUUId;
    }

    @Override
    public String toString() {
        // Leaves out customerUUId and ChangeStatus, so entries for different customers can print
        // identically.
        return "ContactContentItem: uuid is " + uuid + " | ctype is " + ctype + " | cvalue is " + cvalue + " | isDefault is " + isDefault + " | is description " + description;
    }

    /**
     * Fills only uuid, ctype, cvalue, isDefault and description; customerUUId and ChangeStatus
     * stay null until set, so callers must link the entry to its customer separately.
     */
    public CustomerInfoItemContactContent(String uuid, Integer ctype, String cvalue, Integer isDefault, String description) {

        this.uuid = uuid;
        this.ctype = ctype;
        this.cvalue = cvalue;
        this.isDefault = isDefault;
        this.description = description;
    }
    
}
