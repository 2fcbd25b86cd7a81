package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

/**
 * 整数类型
 */
public class EInt implements IEDataType {

    private int value;

    public EInt() {
    }

    /**
     * Expects a bare whole number, such as 30. A null parse result fails when unboxed.
     */
    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        Integer v = gson.fromJson(json, Integer.class);
        this.value = v.intValue();
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this.value);
    }
}
