/*
 * Plain holder for one product tag: its colors, id, name and display period, all kept as strings,
 * with a getter and setter per field and no checks.
 */
package com.calvivik.m.proposal_v2.dao.response;

public class LabelInfo {
    /**
     * Colors are stored as the given text and are never parsed here.
     */
    private String backColor;//eg: 0xFFCCFFFF,
    private String foreColor;//eg:0xFFFF0000,
    private String productTagID;//eg:01,
    /**
     * Start and end dates are plain strings, and nothing compares them or checks their format.
     */
    private String tagEndTime;//eg:2017-01-01,
    private String tagName;//eg:”主推”,
    private String  tagStartTime;//eg:2017-01-01,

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
}
