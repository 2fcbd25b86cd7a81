/*
 * Holds credentials, ids and validation values as public String fields with no accessors or
 * checks.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;

public class GetAccountCompanyParam implements Serializable{
    public String password;
    public String companyId;
    public String agentId;
    public String bindType;
    public String userName;
    public String validateCode;
    public String validateId;
}
