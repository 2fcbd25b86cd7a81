/*
 * Holds one company's identity and display settings as a plain mutable bean: two integer ids, a
 * label string, names, a theme value and two logo addresses. Each field is read and written
 * through a matching getter and setter, with no checks or conversion. It implements Serializable,
 * so Java object serialization can write out an instance with all its fields.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;

public class AccountCompanyInfo implements Serializable {

    /**
     * Both id fields are primitive ints, so an instance whose ids were never set reports 0 rather
     * than null, and callers cannot tell an unset id from a real id of 0.
     */
    private int companyId;
    private int realCompanyId;
    private String labels; //商家标签
    private String companyName; //商家名;
    private String theme; //主要代表主题色
    private String companyShortName; //商家简写
    private String logoUrl; //启动页logo
    private String miniLogoUrl; //miniLogo
    private String validateType;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getLabels() {
        return labels;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMiniLogoUrl() {
        return miniLogoUrl;
    }

    public int getRealCompanyId() {
        return realCompanyId;
    }

    public String getTheme() {
        return theme;
    }

    public String getValidateType() {
        return validateType;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMiniLogoUrl(String miniLogoUrl) {
        this.miniLogoUrl = miniLogoUrl;
    }

    public void setRealCompanyId(int realCompanyId) {
        this.realCompanyId = realCompanyId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setValidateType(String validateType) {
        this.validateType = validateType;
    }
}
