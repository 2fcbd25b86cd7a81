/*
 * Links one customer to one group by their uuid strings, with a last update time and a change
 * status, as a bean with private fields and getters and setters. clone makes Object's shallow
 * copy, so a clone shares the same Date instance for lastUpdateTime, and changing that Date in
 * place affects both objects.
 */
package com.calvivik.m.data.entity;

import java.util.Date;

public class EntityCustomerCGroup implements Cloneable {

    private String uuid;
    private String customerUUId;
    private String groupUUId;
    private Date lastUpdateTime;
    private Integer ChangeStatus;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public String getCustomerUUId() {
        return customerUUId;
    }

    public String getGroupUUId() {
        return groupUUId;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setCustomerUUId(String customerUUId) {
        this.customerUUId = customerUUId;
    }

    public void setGroupUUId(String groupUUId) {
        this.groupUUId = groupUUId;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Only uuid, customerUUId and groupUUId appear. lastUpdateTime and ChangeStatus are
        // omitted.
        return "[ EntityCustomerCGroup:"
                + " uuid is " + uuid
                + " | customerUUId is " + customerUUId
                + " | groupUUId is " + groupUUId
                + " ] "
                ;
    }
}
