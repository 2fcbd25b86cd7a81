/*
 * Serializable fieldName, displayName and value triple used for every product and calculator
 * option.
 */
package com.calvivik.m.proposal_v2.bean;

import java.io.Serializable;

public class InsuranceOption implements Serializable {

    public String fieldName;
    public String displayName;
    public String value;

    public InsuranceOption(InsuranceOption option) {
        this.fieldName = option.fieldName;
        this.value = option.value;
        this.displayName = option.displayName;
    }

    /**
     * Takes value before displayName, unlike the field order.
     */
    public InsuranceOption(String fieldName, String value, String displayName) {
        this.fieldName = fieldName;
        this.displayName = displayName;
        this.value = value;
    }


    /**
     * Multi-line text, used by the log call in InsuranceEntity.parseFeatureData.
     */
    @Override
    public String toString() {
        return "{fieldName: " + fieldName + "\n" + "displayName: " + displayName + "\n" + "value: " + value + "}";
    }

    /**
     * Starts all three fields as empty strings rather than null.
     */
    public InsuranceOption() {
        this.fieldName = "";
        this.displayName = "";
        this.value = "";
    }
}
