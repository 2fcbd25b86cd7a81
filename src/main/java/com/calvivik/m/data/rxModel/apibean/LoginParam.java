/*
 * Plain holder of login values, read and written directly as public fields.
 */
package com.calvivik.m.data.rxModel.apibean;

public class LoginParam {
     // 用户名
    public String userName;
    // 密码
    public String password;
    public Integer companyId;
    // 设备ID
    public String requestDevice;
}
