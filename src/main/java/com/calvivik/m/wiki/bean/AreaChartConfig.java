/*
 * Holds the serializable settings for one chart: title and description, chart and stroke types,
 * stroke and fill colors as strings, layer and sequence ordering, a record file, and x values with
 * matching y values. Most fields are public and also have getters and setters, so callers may use
 * either. The full constructor marks the chart as shown. The no-argument constructor leaves isShow
 * false, and neither constructor sets fieldName or maxInsuredAge, which are reachable only through
 * their setters.
 */
package com.calvivik.m.wiki.bean;

import java.io.Serializable;

/**
 * 每个图表的属性
 *
 */
public class AreaChartConfig implements Serializable {

    /**
     * A fixed id means Java serialization does not derive a new one from the class shape when
     * fields change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not transient, so it is written out with every serialized instance.
     */
    private String tag = "AreaChartConfig";
    private String fieldName;
    /**
     * No constructor sets this, so it stays 0 until setMaxInsuredAge is called.
     */
    private int maxInsuredAge;//最大投保年龄

    public String title; //标题
    public int chartType;  //图表类型
    /**
     * Private unlike its neighbours, so it is reached only through isShow and setShow.
     */
    private boolean isShow;//是否显示
    public int strokeType;  //边框类型
    public String strokeColor;  //边框颜色
    public int strokeWeight;//边框宽度
    public String fillColor;  //填充颜色
    public String description;//描述
    public String itemContent; // 条目提示语
    public String anchor;
    public int layerIndex;
    public int sequence;
    public String recordFile;
    //x轴数据
    public int[] xIntArray;
    //y轴属性
    public Object[] yDoubleArray;

    /**
     * Leaves every field at its default (null references, 0 for numbers, isShow false), so a chart
     * built this way needs setShow(true) to count as shown.
     */
    public AreaChartConfig() {
    }

    /**
     * Parameters follow the field order but skip fieldName, maxInsuredAge and isShow. The arrays
     * are stored as given, so later changes by the caller show through here.
     */
    public AreaChartConfig(String title, int chartType, int strokeType,
                           String strokeColor, int strokeWeight, String fillColor, String description, String itemContent, String anchor, int layerIndex, int sequence, String recordFile, int[] xIntArray, Object[] yDoubleArray) {
        super();
        this.title = title;
        this.chartType = chartType;
        this.strokeType = strokeType;
        this.strokeColor = strokeColor;
        this.strokeWeight = strokeWeight;
        this.fillColor = fillColor;
        this.description = description;
        this.itemContent = itemContent;
        this.anchor = anchor;
        this.layerIndex = layerIndex;
        this.sequence = sequence;
        this.recordFile = recordFile;
        this.xIntArray = xIntArray;
        this.yDoubleArray = yDoubleArray;
        // The only place that sets isShow to true, apart from setShow.
        this.isShow = true;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getChartType() {
        return chartType;
    }

    public String getDescription() {
        return description;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getItemContent() {
        return itemContent;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public int getMaxInsuredAge() {
        return maxInsuredAge;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public int getSequence() {
        return sequence;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeType() {
        return strokeType;
    }

    public int getStrokeWeight() {
        return strokeWeight;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored array itself, so changes to it by a caller alter this config.
     */
    public int[] getxIntArray() {
        return xIntArray;
    }

    /**
     * Elements are typed only as Object, so callers must cast each y value to what was stored.
     */
    public Object[] getyDoubleArray() {
        return yDoubleArray;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public void setMaxInsuredAge(int maxInsuredAge) {
        this.maxInsuredAge = maxInsuredAge;
    }

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }

    public void setStrokeWeight(int strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setxIntArray(int[] xIntArray) {
        this.xIntArray = xIntArray;
    }

    /**
     * Stores the array reference as is, with no check that its length matches xIntArray.
     */
    public void setyDoubleArray(Object[] yDoubleArray) {
        this.yDoubleArray = yDoubleArray;
    }

}
