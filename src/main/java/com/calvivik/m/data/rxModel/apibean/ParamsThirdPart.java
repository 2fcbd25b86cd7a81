/*
 * Holds four public String fields, read and written directly, with no checks.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class ParamsThirdPart implements Serializable{
    public String userName;
    public String thirtyId;
    public String thiryType;
    public String imageUrl;
}
