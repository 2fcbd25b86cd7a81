package com.calvivik.m.data.middle;

/**
 * Company identity handed to the middle layer with a product (ProductDatainfo.compInfo).
 */
public class CompanyDatainfo {
    public int CompanyId;
    public String Name;
}
