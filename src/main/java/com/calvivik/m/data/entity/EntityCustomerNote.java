/*
 * Holds one note about a customer, identified by uuid and linked to the customer through
 * customerUuid and to a type through typeUuid. Like the attachment entity, it extends
 * ACustomerInfoItemContent and is Serializable, and it is also Cloneable. Its time values use
 * mixed types: createTime and lastActiveTime2 are Long, while lastUpdateTime is a Date.
 */
package com.calvivik.m.data.entity;

import java.io.Serializable;
import java.util.Date;

public class EntityCustomerNote extends ACustomerInfoItemContent implements Serializable, Cloneable {

    public String uuid;
    public String customerUuid;
    public String description;
    public String typeUuid;
    public Long createTime;
    public Date lastUpdateTime;
    public Long lastActiveTime2;
    public Integer ChangeStatus;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getDescription() {
        return description;
    }

    public Long getLastActiveTime2() {
        return lastActiveTime2;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getTypeUuid() {
        return typeUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastActiveTime2(Long lastActiveTime2) {
        this.lastActiveTime2 = lastActiveTime2;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setTypeUuid(String typeUuid) {
        this.typeUuid = typeUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Only uuid, customerUuid and description are printed. The type, the times and the change
        // status are omitted.
        return "EntityCustomerNote:"
                + " uuid is " + uuid
                + " | customerUuid is " + customerUuid
                + " | description is " + description
                ;
    }

    /**
     * Leaves all eight fields null, for callers that fill the note through setters.
     */
    public EntityCustomerNote(){}

    /**
     * Sets all eight fields in parameter order. The changeStatus parameter is stored in
     * ChangeStatus without this., because the two names differ in case.
     */
    public EntityCustomerNote(String uuid, String customerUuid, String description, String typeUuid, Long createTime, Date lastUpdateTime, Long lastActiveTime2, Integer changeStatus) {
        this.uuid = uuid;
        this.customerUuid = customerUuid;
        this.description = description;
        this.typeUuid = typeUuid;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.lastActiveTime2 = lastActiveTime2;
        ChangeStatus = changeStatus;
    }
}
