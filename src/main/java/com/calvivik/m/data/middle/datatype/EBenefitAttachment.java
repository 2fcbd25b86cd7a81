/*
 * Carries an attachment's title, db, getmethod, json and memo strings and moves them to and from
 * JSON with Gson. fromJson copies all five fields from a freshly parsed instance into this one,
 * and toJson writes the same five back out, so the two round-trip the same set of fields.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

public class EBenefitAttachment implements IEDataType {

    private String db;
    private String getmethod;
    private String json;
    private String memo;
    private String title;

    public EBenefitAttachment() {
    }

    /**
     * The parameter json is the whole text to parse; the field of the same name is a separate
     * string copied out of it. A null parse result leaves all fields unchanged.
     */
    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        EBenefitAttachment eba = gson.fromJson(json, EBenefitAttachment.class);
        if (null != eba) {
            this.title = eba.getTitle();
            this.db = eba.getDb();
            this.json = eba.getJson();
            this.getmethod = eba.getGetmethod();
            this.memo = eba.getMemo();
        }
    }

    public String getDb() {
        return db;
    }

    public String getGetmethod() {
        return getmethod;
    }

    public String getJson() {
        return json;
    }

    public String getMemo() {
        return memo;
    }

    public String getTitle() {
        return title;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public void setGetmethod(String getmethod) {
        this.getmethod = getmethod;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
