/*
 * Represents one organisation unit in a tree: each channel has its own channelID and points to its
 * parent through parentID, with codes for whether it is a leaf and whether it is valid, plus a
 * subsidiary flag. It extends SortModel, so it also carries whatever sorting data that class
 * holds. Codes such as isLeafCode and valCode are kept as strings, not as numbers or booleans.
 */
package com.calvivik.m.data.bean;

import com.calvivik.m.data.entity.SortModel;

public class CorpChannel extends SortModel {
    private Long id;
    private String channelID; // 部门ID
    private String coprtCode; // 公司代码
    private String parentID; // 父ID
    private String channelName; // 部门名称
    private String isLeafCode; // 是否最小机构 0:不是 1:是
    private String category; // 代理人职级
    private String valCode; // 是否有效
    /**
     * IsCopChannel and LogoUrl start with a capital, so their setters assign them without this. In
     * the full constructor, however, the IsCopChannel parameter shadows the field, so the field
     * must be written as this.IsCopChannel there.
     */
    private Boolean IsCopChannel; // 是否是子公司
    private String LogoUrl ;

    public String getCategory() {
        return category;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCoprtCode() {
        return coprtCode;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsCopChannel() {
        return IsCopChannel;
    }

    public String getIsLeafCode() {
        return isLeafCode;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getParentID() {
        return parentID;
    }

    public String getValCode() {
        return valCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCoprtCode(String coprtCode) {
        this.coprtCode = coprtCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCopChannel(Boolean isCopChannel) {
        IsCopChannel = isCopChannel;
    }

    public void setIsLeafCode(String isLeafCode) {
        this.isLeafCode = isLeafCode;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setValCode(String valCode) {
        this.valCode = valCode;
    }

    public CorpChannel() {
    }

    public CorpChannel(Long id) {
        this.id = id;
    }

    /**
     * This constructor takes no logo, so LogoUrl stays null until setLogoUrl is called.
     */
    public CorpChannel(Long id, String channelID, String coprtCode, String parentID, String channelName, String isLeafCode, String category, String valCode, Boolean IsCopChannel) {
        this.id = id;
        this.channelID = channelID;
        this.coprtCode = coprtCode;
        this.parentID = parentID;
        this.channelName = channelName;
        this.isLeafCode = isLeafCode;
        this.category = category;
        this.valCode = valCode;
        this.IsCopChannel = IsCopChannel;
    }

}
