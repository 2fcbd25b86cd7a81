/*
 * Holds a node's text value and converts between its JSON string form and the Java string with
 * Gson.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

/**
 * 字符串类型
 */
public class EString implements IEDataType {

    private String value;

    public EString() {
    }

    /**
     * Expects a JSON string, quotes included, such as "GetRate(AgeSet,SexSet)".
     */
    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        // A JSON null literal leaves value null.
        this.value = gson.fromJson(json, String.class);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this.value);
    }
}
