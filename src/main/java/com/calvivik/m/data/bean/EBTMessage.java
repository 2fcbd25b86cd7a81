/*
 * Holds one message record: id, title, body text, several timestamps, a server id, a type, a
 * category id and name, a read flag, two URL strings and an open type. All values are boxed or
 * reference types, so each one is null until set, and every getter and setter passes its value
 * through without checks. It is Serializable for Java object serialization.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;
import java.util.Date;

public class EBTMessage implements Serializable {

    private Integer Id;
    private String Title;
    /**
     * The body field and its accessors are spelled Cotent, so getCotent and setCotent are the
     * names to call, not getContent.
     */
    private String Cotent;
    /**
     * CreateTime and CreateDate are two separate Date fields with separate accessors, and nothing
     * here derives one from the other.
     */
    private Date CreateTime;
    /**
     * url and contentUrl are independent fields, each with its own getter and setter.
     */
    private String url;
    private Date CreateDate;
    private Date EffectiveTime;
    private Date AnnounceTime;
    private Integer ServerId;
    private Integer type; // 消息的类型
    private Integer CategoryId;
    private String CategoryName;
    /**
     * A boxed Boolean, so a message whose read state was never set returns null, and unboxing that
     * value throws NullPointerException.
     */
    private Boolean IsRead;//是否已读
    private String contentUrl;
    private String openType;
    public Date getAnnounceTime() {
        return AnnounceTime;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCotent() {
        return Cotent;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public Date getEffectiveTime() {
        return EffectiveTime;
    }

    public Integer getId() {
        return Id;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public String getOpenType() {
        return openType;
    }

    public Integer getServerId() {
        return ServerId;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAnnounceTime(Date announceTime) {
        AnnounceTime = announceTime;
    }

    public void setCategoryId(Integer categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCotent(String cotent) {
        Cotent = cotent;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        EffectiveTime = effectiveTime;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setIsRead(Boolean isRead) {
        IsRead = isRead;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setServerId(Integer serverId) {
        ServerId = serverId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
