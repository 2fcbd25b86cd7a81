/*
 * Wraps one boolean that is read from and written as a bare JSON true or false literal through
 * Gson.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

/**
 * 布尔值类型
 */
public class EBoolean implements IEDataType {

    private boolean value;

    public EBoolean() {
    }

    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        // Empty text or a JSON null makes Gson return null, and the unboxing on the next line then
        // throws NullPointerException.
        Boolean v = gson.fromJson(json, Boolean.class);
        this.value = v.booleanValue();
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this.value);
    }

    public String toString() {
        return this.getClass().getSimpleName().toLowerCase();
    }
}
