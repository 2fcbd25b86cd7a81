/*
 * Carries one proposal entry as a serializable bean whose fields are public and also reachable
 * through getters and setters, so a value written either way is read back by the other. Because it
 * implements Serializable, every field must stay serializable for an instance to be written with
 * Java serialization; all fields here are String or int.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class PolicyProposalItem implements Serializable{
    public String name;
    public String shortName;
    /**
     * pickNum, coverage and premium are kept as strings, so numeric work on them needs parsing by
     * the caller and fails on null or non-numeric text.
     */
    public String pickNum;
    public String coverage;
    public String premium;
    public String previewUrl;
    public String viewUrl;
    public String createTime;
    public String thumbnail;
    /**
     * proposalStatus and productId are ints and read 0 when never set.
     */
    public int proposalStatus;
    public int productId;

    public String getCoverage() {
        return coverage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPickNum() {
        return pickNum;
    }

    public String getPremium() {
        return premium;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getProductId() {
        return productId;
    }

    public int getProposalStatus() {
        return proposalStatus;
    }

    public String getShortName() {
        return shortName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProposalStatus(int proposalStatus) {
        this.proposalStatus = proposalStatus;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
