/*
 * Gson-shaped wrapper for the module list response, holding the modules together with a status
 * code and a user id; it only stores and returns these values.
 */
package com.calvivik.m.apps.response;

import java.util.List;

public class ResponseModule {
    /**
     * Gson leaves this null when the key is absent, so callers should check before iterating.
     */
    private List<ModulesBean> modules;
    private int status;
    private int userId;

    public List<ModulesBean> getModules() {
        return this.modules;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
