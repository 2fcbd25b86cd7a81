/*
 * Pairs a module id with a count in two int fields; either one reads as 0 when never set.
 */
package com.calvivik.m.data.rxModel.apibean;

public class ModuleCount {
    private int count;
    private int moduleId;

    public int getCount() {
        return count;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
