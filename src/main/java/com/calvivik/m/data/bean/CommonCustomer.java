/*
 * A minimal customer record with a uuid, sex, age, a field named pro and an update timestamp, all
 * of them boxed types, so any of them can be null.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;

public class CommonCustomer implements Serializable {
    /**
     * The fields are public as well as having getters and setters, so code can write them directly
     * and bypass the setters.
     */
    public String uuid;
    public Integer sex;
    public Integer pro;
    public Integer age;
    public Long updateTime;

    public Integer getAge() {
        return age;
    }

    public Integer getPro() {
        return pro;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUuid() {
        return uuid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setPro(Integer pro) {
        this.pro = pro;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
