/*
 * Stores one engine record: an id, a server address, local and server version numbers, and create
 * and update times. getEngineDataInfo copies the id, URL and both versions into a new
 * EngineDataInfo and leaves the two timestamps behind.
 */
package com.calvivik.m.data.bean;

import app.core.util.engine.data.EngineDataInfo;

import java.io.Serializable;
import java.util.Date;

public class EngineJAR implements Serializable {

    private int id;
    private String serverUrl;
    private int localVersion;
    private int serverVersion;
    private Date createTime;
    private Date updateTime;

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Builds a fresh EngineDataInfo on every call, so changing the returned object's fields does
     * not change this bean. For example, id 3, local version 1 and server version 2 give an info
     * object holding those same three numbers.
     */
    public EngineDataInfo getEngineDataInfo() {
        EngineDataInfo engineDataInfo = new EngineDataInfo();
        engineDataInfo.id = this.id;
        engineDataInfo.localVersion = this.localVersion;
        engineDataInfo.serverUrl = this.serverUrl;
        engineDataInfo.serverVersion = this.serverVersion;
        return engineDataInfo;
    }

    public int getId() {
        return id;
    }

    public int getLocalVersion() {
        return localVersion;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalVersion(int localVersion) {
        this.localVersion = localVersion;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
