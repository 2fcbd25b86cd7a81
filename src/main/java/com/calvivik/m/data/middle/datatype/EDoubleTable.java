/*
 * Holds a two-dimensional table of doubles, read from and written as a JSON array of arrays with
 * Gson; rows may differ in length, as in [[1,2],[3]].
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

public class EDoubleTable implements IEDataType {

    private double[][] table;

    public EDoubleTable() {
    }

    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        table = gson.fromJson(json, double[][].class);
    }

    public double[][] getValue() {
        return table;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this.table);
    }

}
