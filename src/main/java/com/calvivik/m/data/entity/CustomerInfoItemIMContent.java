/*
 * Holds one IM account of a customer: a ctype code, the account value in cvalue, a default flag, a
 * description, the owning customerUUId and a ChangeStatus. Unlike the contact and email entries,
 * ctype and isDefault are primitive ints, so they default to 0 rather than null and can never be
 * null.
 */
package com.calvivik.m.data.entity;

/**
 * Im
 *
 */
public class CustomerInfoItemIMContent extends ACustomerInfoItemContent {

    public String uuid;
    
    public int ctype;           // 类型
    
    public String cvalue;          // 类型所对应的值
    
    public int isDefault;      // 是否默认
    
    public String description;     // 描述
    
    public String customerUUId;    // 客户Uuid
    
    public Integer ChangeStatus;
    
    public CustomerInfoItemIMContent() {
    }
    
    public String getUuid() {
        return uuid;
    }

    public int getCtype() {
        return ctype;
    }
    
    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public String getCvalue() {
        return cvalue;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerUUId() {
        return customerUUId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Takes a primitive, so passing a null Integer here fails while unboxing instead of storing
     * null.
     */
    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setCvalue(String cvalue) {
        this.cvalue = cvalue;
    }

    public void setIsDefault(int isDefault) {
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
        // Unlike the contact and email entries, includes customerUUId, but still omits
        // ChangeStatus.
        return "IMContentItem: uuid is " + uuid + " | ctype is " + ctype + " | cvalue is " + cvalue + " | customerUUId is " + customerUUId + " | isDefault is " + isDefault + " | is description " + description;
    }

    /**
     * Takes no isDefault, so it stays 0; customerUUId and ChangeStatus stay null until set.
     */
    public CustomerInfoItemIMContent(String uuid, int ctype, String cvalue, String description) {
        this.uuid = uuid;
        this.ctype = ctype;
        this.cvalue = cvalue;
        this.description = description;
    }
    
}
