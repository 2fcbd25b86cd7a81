/*
 * Describes one shared product comparison report: the compared product names, a report address, a
 * report name, a pickNum string, a creation time held in two forms, and a thumbnail.
 */
package com.calvivik.m.data.bean;

public class ProductCompareBean {
    /**
     * The getter returns, and the setter stores, the same array reference, so changing that array
     * elsewhere changes this bean's contents.
     */
    private String[] productNames;
    private String reportURL;
    private String compareName;//报告名称
    private String pickNum;//比较计划
    /**
     * CreateTime is text while longtime is a separate long, and nothing keeps the two in step.
     */
    private String CreateTime;//分享报告的创建时间；
    private String thumbnail;
    private long longtime;

    public String getCompareName() {
        return compareName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public long getLongtime() {
        return longtime;
    }

    public String getPickNum() {
        return pickNum;
    }

    public String[] getProductNames() {
        return productNames;
    }

    public String getReportURL() {
        return reportURL;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setCompareName(String compareName) {
        this.compareName = compareName;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setLongtime(long longtime) {
        this.longtime = longtime;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public void setProductNames(String[] productNames) {
        this.productNames = productNames;
    }

    public void setReportURL(String reportURL) {
        this.reportURL = reportURL;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
