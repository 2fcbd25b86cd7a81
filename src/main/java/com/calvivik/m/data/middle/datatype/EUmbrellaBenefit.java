/*
 * Represents an umbrella-style benefit item with name, sort order, clause text, spoken text,
 * expression, icon style and voice resources, mapped to and from JSON with Gson. fromJson copies
 * parsed values into this instance, the setters adjust single fields, and toString prints a
 * readable summary.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

import java.util.ArrayList;

public class EUmbrellaBenefit implements IEDataType {

    private String dictation;
    private String expression;
    private String fieldName;
    private int imgStyle;
    private String name;
    private int sortNo;
    private String termText;
    private ArrayList<String> voicePackage;


    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        // Gson parses into a temporary instance whose fields are copied over; a null result leaves
        // this object as it was. fieldName is not copied and stays as last set by setFieldName.
        EUmbrellaBenefit eab = gson.fromJson(json, EUmbrellaBenefit.class);
        if (null != eab) {
            this.name = eab.getName();
            this.sortNo = eab.getSortNo();
            this.termText = eab.getTermText();
            this.dictation = eab.getDictation();
            this.voicePackage = eab.getVoicePackage();
            this.expression = eab.getExpression();
            this.imgStyle = eab.getImgStyle();
        }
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

    public int getImgStyle() {
        return imgStyle;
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

    public ArrayList<String> getVoicePackage() {
        return voicePackage;
    }

    public void setDictation(String dictation) {
        this.dictation = dictation;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setTermText(String termText) {
        this.termText = termText;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        // Serializes all eight fields by reflection, fieldName included; null ones are left out
        // under Gson's defaults.
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        // Five lines: name, sort order, clause text, spoken text and expression.
        return "利益项目名称:" + this.name + "\n" +
                "排列顺序: " + this.sortNo + "\n" +
                "条款原文: " + this.termText + "\n"
                + "口述内容" + this.dictation + "\n"
                + "利益算式：" + this.expression;
    }
}
