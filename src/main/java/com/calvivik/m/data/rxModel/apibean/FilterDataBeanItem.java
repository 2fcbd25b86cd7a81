/*
 * One choice within a FilterDataBean: a key, a display label, logo text and an int value, held in
 * plain Serializable fields.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class FilterDataBeanItem implements Serializable{

    private String key;
    private String label;
    private String miniLogo;
    /**
     * A primitive int, so an unset value reads as 0. key is a separate String, and nothing ties
     * the two together.
     */
    private int value;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getMiniLogo() {
        return miniLogo;
    }

    public int getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMiniLogo(String miniLogo) {
        this.miniLogo = miniLogo;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
