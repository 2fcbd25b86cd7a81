/*
 * Plain serializable bean for one product tag: a name, foreground and background colours, a link
 * and start and end times, each kept as a string with its own getter and setter. Nothing here
 * parses or checks these values, so the colour and time formats are left to whoever fills and
 * reads the bean.
 */
package com.calvivik.m.data.entity;

import java.io.Serializable;

public class ProductTag implements Serializable{
    private String backColor;
    private String foreColor;
    private String productTagID;
    private String tagEndTime;
    private String tagName;
    private String tagStartTime;
    private String tagUrl;

    public String getBackColor() {
        return backColor;
    }

    public String getForeColor() {
        return foreColor;
    }

    public String getProductTagID() {
        return productTagID;
    }

    public String getTagEndTime() {
        return tagEndTime;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagStartTime() {
        return tagStartTime;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setForeColor(String foreColor) {
        this.foreColor = foreColor;
    }

    public void setProductTagID(String productTagID) {
        this.productTagID = productTagID;
    }

    public void setTagEndTime(String tagEndTime) {
        this.tagEndTime = tagEndTime;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagStartTime(String tagStartTime) {
        this.tagStartTime = tagStartTime;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }
}
