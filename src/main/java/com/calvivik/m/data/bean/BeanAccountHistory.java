/*
 * Records one login attempt: an identifier, the account name, whether the login succeeded, and
 * when it happened. Three constructors build an empty instance, one keyed only by uuid, or a fully
 * filled one, and the fields stay mutable through setters.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class BeanAccountHistory {
    private String uuid;
    private String accountName;
    /**
     * A boxed Boolean, so it is null when the outcome was never set, and unboxing a null
     * getLoginSucceed() into a boolean throws NullPointerException.
     */
    private Boolean loginSucceed;
    private Date loginTime;


    public BeanAccountHistory() {
    }

    public BeanAccountHistory(String uuid) {
        this.uuid = uuid;
    }

    public BeanAccountHistory(String uuid, String accountName, Boolean loginSucceed, Date loginTime) {
        this.uuid = uuid;
        this.accountName = accountName;
        this.loginSucceed = loginSucceed;
        this.loginTime = loginTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public Boolean getLoginSucceed() {
        return loginSucceed;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setLoginSucceed(Boolean loginSucceed) {
        this.loginSucceed = loginSucceed;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
