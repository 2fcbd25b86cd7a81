/*
 * Public-field holder of login strings, including companyId as a String; the capitalised field
 * names are kept exactly as declared.
 */
package com.calvivik.m.data.rxModel.apibean;

public class ThirtyLoginParam {
    public String UserName;
    public String Mac;
    public String ReqestDevice;
    public String BindType;
    public String APKVersion;
    public String CardName;
    public String PortraitAddress;
    public String DeviceSN;
    public String model;
    public String CreateBy;
    public String companyId;
}
