/*
 * Serializable holder of callback strings and an image array, reachable both as public fields and
 * through getters and setters.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class ShareParmsWithImages implements Serializable{
    public  String callback;
    public  String cbParams;
    public  String cbTag;
    public String[] imgsArr;

    public String getCallback() {
        return callback;
    }

    public String getCbParams() {
        return cbParams;
    }

    public String getCbTag() {
        return cbTag;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object; it is null
     * until set.
     */
    public String[] getImgsArr() {
        return imgsArr;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCbParams(String cbParams) {
        this.cbParams = cbParams;
    }

    public void setCbTag(String cbTag) {
        this.cbTag = cbTag;
    }

    public void setImgsArr(String[] imgsArr) {
        this.imgsArr = imgsArr;
    }
}
