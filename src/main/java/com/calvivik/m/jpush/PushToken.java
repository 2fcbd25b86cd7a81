/*
 * A plain Serializable holder for a device's push registration details: push platform, device id,
 * app id, app version and version name, OS and agent id. Each field has a getter and a setter, and
 * toString prints them on separate lines.
 */
package com.calvivik.m.jpush;

import java.io.Serializable;

public class PushToken implements Serializable {

    private String pushPlatform;
    private String deviceId;
    private String app_id;
    private String app_version;
    private String app_version_name;
    private String app_os;
    /**
     * An int, so it reads 0 when never set, while the String fields read null.
     */
    private int agentId;

    public String getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(String pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_os() {
        return app_os;
    }

    public void setApp_os(String app_os) {
        this.app_os = app_os;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    @Override
    public String toString() {
        // Prints one "name: value" line per field in declaration order, with unset strings
        // printing as "null"; with agentId 42 the output ends with "agentId: 42".
        return "pushPlatform: " + pushPlatform
                + "\ndeviceId: " + deviceId
                + "\napp_id: " + app_id
                + "\napp_version: " + app_version
                + "\napp_version_name: " + app_version_name
                + "\napp_os: " + app_os
                + "\nagentId: " + agentId
                ;
    }
}
