package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

/**
 * 浮点数类型
 */
public class EDouble implements IEDataType {

    private double value;

    public EDouble() {
    }

    /**
     * Expects a bare number, such as 1000 or 12.5. A null parse result fails when unboxed.
     */
    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        Double v = gson.fromJson(json, Double.class);
        this.value = v.doubleValue();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this.value);
    }
}
