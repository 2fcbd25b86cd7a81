/*
 * Wraps a single text field for the insurance statement, read and written through one getter and
 * one setter.
 */
package com.calvivik.m.data.bean;

public class InsuranceStatement {

    /**
     * insuranceStatement : 投保须知
     */

    private String insuranceStatement;

    public String getInsuranceStatement() {
        return insuranceStatement;
    }

    public void setInsuranceStatement(String insuranceStatement) {
        this.insuranceStatement = insuranceStatement;
    }
}
