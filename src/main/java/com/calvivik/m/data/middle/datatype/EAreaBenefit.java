/*
 * Holds one table-style benefit item (name, sort order, clause text, spoken text, expression, icon
 * and colour settings, voice resources) and converts it to and from JSON with Gson. fromJson
 * parses the text into a temporary instance and copies its fields onto this one, toJson serializes
 * this object's fields by reflection, and toString gives a short multi-line summary.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

import java.util.List;

/**
 * 表格类利益
 */
public class EAreaBenefit implements IEDataType {

    /**
     * "临时变量名称"
     */
    private String anchor;

    /**
     * "显示颜色"
     */
    private String color;

    /**
     * 口述内容
     */
    private String dictation;

    /**
     * 机读计算式
     */
    private String expression;

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * "图标账表上显示的级别"
     */
    private int imgLevelWeight;

    /**
     * "图标种类"
     */
    private int imgStyle;

    /**
     * "最长终期年龄"
     */
    private int maxInsuredAge;

    /**
     * "利益项目名称"
     */
    private String name;

    /**
     * 排列顺序
     */
    private int sortNo;

    /**
     * "条款原文"
     */
    private String termText;

    /**
     * "图标的透明度"
     */
    private double transparency;

    /**
     * "可选值（列）"
     */
    private Object[] values;

    /**
     * 语音包资源列表
     */
    public List<String> voicePackage;

    /**
     * Overwrites this object's fields in place instead of returning a new object, so callers keep
     * their reference. If Gson returns null, for example on empty text, every field is left
     * untouched. fieldName and values are not copied here; they keep their prior content and
     * change only through setFieldName and setValues.
     */
    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        EAreaBenefit eab = gson.fromJson(json, EAreaBenefit.class);
        if (null != eab) {
            this.maxInsuredAge = eab.getMaxInsuredAge();
            this.name = eab.getName();
            this.sortNo = eab.getSortNo();
            this.termText = eab.getTermText();
            this.anchor = eab.getAnchor();
            this.transparency = eab.getTransparency();
            this.imgLevelWeight = eab.getImgLevelWeight();
            this.expression = eab.getExpression();
            this.dictation = eab.getDictation();
            this.voicePackage = eab.getVoicePackage();
            this.color = eab.getColor();
            this.imgStyle = eab.getImgStyle();

        }
    }

    public String getAnchor() {
        return anchor;
    }

    public String getColor() {
        return color;
    }

    public String getDictation() {
        return dictation;
    }

    public String getExpression() {
        return expression;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getImgLevelWeight() {
        return imgLevelWeight;
    }

    public int getImgStyle() {
        return imgStyle;
    }

    public int getMaxInsuredAge() {
        return maxInsuredAge;
    }

    public String getName() {
        return name;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getTermText() {
        return termText;
    }

    public double getTransparency() {
        return transparency;
    }

    /**
     * Returns the array reference itself, so changes the caller makes to its elements show in this
     * object.
     */
    public Object[] getValues() {
        return values;
    }

    public List<String> getVoicePackage() {
        return voicePackage;
    }

    public void setDictation(String dictation) {
        this.dictation = dictation;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setTermText(String termText) {
        this.termText = termText;
    }

    public void setValues(Object[] values) {
        this.values = values;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        // Gson writes every non-transient field by reflection, fieldName and values included; null
        // fields are left out under Gson's default settings.
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        // Lists only the maximum age, name, sort order and clause text, one per line.
        return "最长终期年龄: " + this.maxInsuredAge + "\n"
                + "利益项目名称:" + this.name + "\n"
                + "排列顺序: " + this.sortNo + "\n"
                + "条款原文: " + this.termText;
    }
}
