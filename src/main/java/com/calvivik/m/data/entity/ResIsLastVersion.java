/*
 * Carries the result of a latest-version check: a boolean flag, a list of ResVersionLog entries
 * and one ResVersionLogList held in zyjVersion. The getter keeps the doubled name
 * isIsLatestVersion, so callers must use that name.
 */
package com.calvivik.m.data.entity;

import java.util.List;

public class ResIsLastVersion {
    private boolean isLatestVersion;
    private List<ResVersionLog> logList;
    private ResVersionLogList zyjVersion;

    public List<ResVersionLog> getLogList() {
        return logList;
    }

    public ResVersionLogList getZyjVersion() {
        return zyjVersion;
    }

    public boolean isIsLatestVersion() {
        return isLatestVersion;
    }

    public void setIsLatestVersion(boolean isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }

    public void setLogList(List<ResVersionLog> logList) {
        this.logList = logList;
    }

    public void setZyjVersion(ResVersionLogList zyjVersion) {
        this.zyjVersion = zyjVersion;
    }
}
