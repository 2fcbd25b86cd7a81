/*
 * Describes one customer group by uuid, name, description, pinyin, remark, creation time, last
 * update time and change status, as a bean with private fields and no logic beyond accessors.
 * clone relies on Object's shallow copy, so the original and its clone share both Date instances.
 * Mutating createTime or lastUpateTime in place on one therefore shows in the other.
 */
package com.calvivik.m.data.entity;

import java.util.Date;

public class EntityCustomerGroups implements Cloneable {

    private String uuid;
    private String name;
    private String description;
    private String pinyin;
    private Date createTime;
    /**
     * The field and its accessors are spelled lastUpateTime, so code that maps properties by name
     * must use this exact spelling.
     */
    private Date lastUpateTime;
    private String remark;
    private Integer ChangeStatus;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Date getLastUpateTime() {
        return lastUpateTime;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRemark() {
        return remark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastUpateTime(Date lastUpateTime) {
        this.lastUpateTime = lastUpateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // createTime, lastUpateTime and ChangeStatus are left out of the text. Null fields print
        // as "null".
        return "[ EntityCustomerGroups:"
                + " uuid is " + uuid
                + " | name is " + name
                + " | description is " + description
                + " | pinyin is " + pinyin
                + " | remark " + remark
                + " ]"
                ;
    }
}
