package com.calvivik.m.data.middle;

/**
 * Product identity and versions handed to the middle layer. CompanyId and ProductId name the
 * product's files (EBTFilePathHelper).
 */
public class ProductDatainfo {
    public int ProductId;
    public int CompanyId;
    public int LocalProductVersion;
    public int ProductVersion;
    public int LocalResourceVersion;
    public int ResourceVersion;
    public boolean IsLocal;
    public String Thumbnail;
    public CompanyDatainfo compInfo;
}
