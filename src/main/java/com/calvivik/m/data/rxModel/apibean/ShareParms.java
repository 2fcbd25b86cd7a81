/*
 * Serializable holder for sharing fields, all public Strings with matching getters and setters, so
 * each value can be set or read either way. toString lists every field in declaration order.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class ShareParms implements Serializable{
    public String url;
    public String title;
    public String subTitle;
    public String imgUrl;
    public String cbTag;
    /**
     * policyId is a String here, unlike the int policyId of PolicyEntity, so passing a value from
     * one to the other needs conversion.
     */
    public String policyId;
    public String redirectUrl;

    /**
     * Each value is wrapped in single quotes, and a null field prints as 'null' through string
     * concatenation; for url "a" with all other fields null, the result begins ShareParms{url='a',
     * title='null'. Quotes inside a value are not escaped.
     */
    @Override
    public String toString() {
        return "ShareParms{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", cbTag='" + cbTag + '\'' +
                ", policyId='" + policyId + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                '}';
    }

    public String getCbTag() {
        return cbTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCbTag(String cbTag) {
        this.cbTag = cbTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
