/*
 * Holds the data for one app module, filled from JSON by Gson and read by the module grid.
 * AppsView uses status to allow taps (only above 1), name and id to pick a destination, the URL
 * for web pages and the type for event names. AppsViewItem uses the icon URL or icon id, the name
 * and the count.
 */
package com.calvivik.m.apps.response;

import com.google.gson.annotations.SerializedName;

public class ModulesBean {
    private int count;
    private int iconId;
    private String iconUrl;
    private int id;
    private String moduleName;
    private int moduleType;
    /**
     * The serialized name equals the field name, so renaming the field keeps the JSON key
     * "moduleUrl".
     */
    @SerializedName("moduleUrl")
    private String moduleUrl;
    private int status;

    public int getCount() {
        return this.count;
    }

    public int getIconId() {
        return this.iconId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getId() {
        return this.id;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public String getModuleUrl() {
        return this.moduleUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
