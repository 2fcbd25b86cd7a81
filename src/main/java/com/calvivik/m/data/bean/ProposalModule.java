/*
 * Describes one proposal module as a mutable bean: its name, content and version, the corpId that
 * owns it, its sub-product list, its type and ordering codes, and its create and update times.
 * Values pass through the getters and setters unchanged, and the full constructor copies each
 * argument into its field.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ProposalModule {
    private java.lang.Long id;
    private java.lang.String uuid;
    /**
     * Boxed Boolean, so it is null when unset, and unboxing it to boolean without a check throws
     * NullPointerException.
     */
    private java.lang.Boolean isCustom;
    private java.lang.String moduleName;
    /**
     * moduleContent and subProducts are plain strings that are never parsed here, so whatever
     * format they use is kept and returned as given.
     */
    private java.lang.String moduleContent;
    /**
     * The version is a String, so any comparison done on it as text is lexical: comparing "10"
     * with "9" puts "10" first.
     */
    private java.lang.String moduleVer;
    private java.util.Date moduleCreateTime;
    private java.util.Date moduleUpdateTime;
    private java.lang.String corpId;
    private java.lang.String subProducts;
    private java.lang.Integer moduleType;
    /**
     * moduleOrder is a boxed Integer and may be null. This class does no sorting, so ordering
     * modules by it, and handling nulls, is left to the caller.
     */
    private java.lang.Integer moduleOrder;

    public ProposalModule() {
    }

    public java.lang.String getCorpId() {
        return this.corpId;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.lang.Boolean getIsCustom() {
        return this.isCustom;
    }

    public java.lang.String getModuleContent() {
        return this.moduleContent;
    }

    public java.util.Date getModuleCreateTime() {
        return this.moduleCreateTime;
    }

    public java.lang.String getModuleName() {
        return this.moduleName;
    }

    public java.lang.Integer getModuleOrder() {
        return this.moduleOrder;
    }

    public java.lang.Integer getModuleType() {
        return this.moduleType;
    }

    public java.util.Date getModuleUpdateTime() {
        return this.moduleUpdateTime;
    }

    public java.lang.String getModuleVer() {
        return this.moduleVer;
    }

    public java.lang.String getSubProducts() {
        return this.subProducts;
    }

    public java.lang.String getUuid() {
        return this.uuid;
    }

    public void setCorpId(java.lang.String corpId) {
        this.corpId = corpId;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setIsCustom(java.lang.Boolean isCustom) {
        this.isCustom = isCustom;
    }

    public void setModuleContent(java.lang.String moduleContent) {
        this.moduleContent = moduleContent;
    }

    public void setModuleCreateTime(java.util.Date moduleCreateTime) {
        this.moduleCreateTime = moduleCreateTime;
    }

    public void setModuleName(java.lang.String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleOrder(java.lang.Integer moduleOrder) {
        this.moduleOrder = moduleOrder;
    }

    public void setModuleType(java.lang.Integer moduleType) {
        this.moduleType = moduleType;
    }

    public void setModuleUpdateTime(java.util.Date moduleUpdateTime) {
        this.moduleUpdateTime = moduleUpdateTime;
    }

    public void setModuleVer(java.lang.String moduleVer) {
        this.moduleVer = moduleVer;
    }

    public void setSubProducts(java.lang.String subProducts) {
        this.subProducts = subProducts;
    }

    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    public ProposalModule(Long id) {
        this.id = id;
    }

    /**
     * Arguments are stored in declaration order, and nothing checks that moduleUpdateTime falls
     * after moduleCreateTime.
     */
    public ProposalModule(Long id, String uuid, Boolean isCustom, String moduleName, String moduleContent, String moduleVer, Date moduleCreateTime, Date moduleUpdateTime, String corpId, String subProducts, Integer moduleType, Integer moduleOrder) {
        this.id = id;
        this.uuid = uuid;
        this.isCustom = isCustom;
        this.moduleName = moduleName;
        this.moduleContent = moduleContent;
        this.moduleVer = moduleVer;
        this.moduleCreateTime = moduleCreateTime;
        this.moduleUpdateTime = moduleUpdateTime;
        this.corpId = corpId;
        this.subProducts = subProducts;
        this.moduleType = moduleType;
        this.moduleOrder = moduleOrder;
    }
}
