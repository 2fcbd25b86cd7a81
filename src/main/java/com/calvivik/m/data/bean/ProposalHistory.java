/*
 * Records one pushed or shared proposal: its title and content, type and share-type codes,
 * creation time, the contact and customer it went to, the links used and a user id. Fields are set
 * through the full constructor, the id-only constructor or the setters. Every accessor reads or
 * writes its field directly, with no checks.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ProposalHistory {
    /**
     * The id-only constructor sets only this field, so every other field, including the Integer
     * codes, stays null until it is set.
     */
    private java.lang.Long id;
    private java.lang.String proposalUuid;
    private java.lang.String serverId;
    private java.lang.String title;
    private java.lang.String content;
    /**
     * type and shareType are boxed Integers stored as given, with no check against any code table.
     * They are null when unset, so unboxing them needs a null check.
     */
    private java.lang.Integer type;
    private java.lang.Integer shareType;
    /**
     * The getter returns the same Date object that was stored, so a caller that mutates it also
     * changes this record.
     */
    private java.util.Date createTime;
    private java.lang.String pushContact;
    private java.lang.String pushCustomerUuid;
    private java.lang.String pushCustomerName;
    /**
     * pushUrl and pushWeiXinUrl are stored as plain strings, and their URL format is not checked
     * here.
     */
    private java.lang.String pushUrl;
    private java.lang.String pushWeiXinUrl;
    /**
     * Held as a String and independent of the numeric id field.
     */
    private java.lang.String userId;

    public ProposalHistory() {
    }

    public java.lang.String getContent() {
        return this.content;
    }

    public java.util.Date getCreateTime() {
        return this.createTime;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.lang.String getProposalUuid() {
        return this.proposalUuid;
    }

    public java.lang.String getPushContact() {
        return this.pushContact;
    }

    public java.lang.String getPushCustomerName() {
        return this.pushCustomerName;
    }

    public java.lang.String getPushCustomerUuid() {
        return this.pushCustomerUuid;
    }

    public java.lang.String getPushUrl() {
        return this.pushUrl;
    }

    public java.lang.String getPushWeiXinUrl() {
        return this.pushWeiXinUrl;
    }

    public java.lang.String getServerId() {
        return this.serverId;
    }

    public java.lang.Integer getShareType() {
        return this.shareType;
    }

    public java.lang.String getTitle() {
        return this.title;
    }

    public java.lang.Integer getType() {
        return this.type;
    }

    public java.lang.String getUserId() {
        return this.userId;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setProposalUuid(java.lang.String proposalUuid) {
        this.proposalUuid = proposalUuid;
    }

    public void setPushContact(java.lang.String pushContact) {
        this.pushContact = pushContact;
    }

    public void setPushCustomerName(java.lang.String pushCustomerName) {
        this.pushCustomerName = pushCustomerName;
    }

    public void setPushCustomerUuid(java.lang.String pushCustomerUuid) {
        this.pushCustomerUuid = pushCustomerUuid;
    }

    public void setPushUrl(java.lang.String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setPushWeiXinUrl(java.lang.String pushWeiXinUrl) {
        this.pushWeiXinUrl = pushWeiXinUrl;
    }

    public void setServerId(java.lang.String serverId) {
        this.serverId = serverId;
    }

    public void setShareType(java.lang.Integer shareType) {
        this.shareType = shareType;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public void setType(java.lang.Integer type) {
        this.type = type;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public ProposalHistory(Long id) {
        this.id = id;
    }

    /**
     * Copies all fourteen arguments in declaration order. Neighbouring String parameters, such as
     * pushContact, pushCustomerUuid and pushCustomerName, can be swapped by a caller without any
     * compile error.
     */
    public ProposalHistory(Long id, String proposalUuid, String serverId, String title, String content, Integer type, Integer shareType, Date createTime, String pushContact, String pushCustomerUuid, String pushCustomerName, String pushUrl, String pushWeiXinUrl, String userId) {
        this.id = id;
        this.proposalUuid = proposalUuid;
        this.serverId = serverId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.shareType = shareType;
        this.createTime = createTime;
        this.pushContact = pushContact;
        this.pushCustomerUuid = pushCustomerUuid;
        this.pushCustomerName = pushCustomerName;
        this.pushUrl = pushUrl;
        this.pushWeiXinUrl = pushWeiXinUrl;
        this.userId = userId;
    }
}
