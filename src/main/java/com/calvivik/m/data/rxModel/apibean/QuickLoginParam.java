/*
 * Public fields only: phone, validateCode, validateId and a nullable Integer companyId.
 */
package com.calvivik.m.data.rxModel.apibean;

public class QuickLoginParam {

    public String phone;
    public String validateCode;
    public String validateId;
    public Integer companyId;

}
