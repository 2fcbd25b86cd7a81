/*
 * Holds one record of app-package details: a Long id, version and start-time strings, a reset
 * flag, and a download count kept as text. It has only field accessors and three constructors.
 * Nothing is parsed or checked, so any field may be null.
 */
package com.calvivik.m.data.bean;

public class UserAuthor {
    private Long id;
    private String apkVersion;
    private String apkStartTime;
    /**
     * This is a boxed Boolean, so it is null until set, and unboxing it into a boolean while null
     * throws NullPointerException.
     */
    private Boolean isResetApkAuthor;
    private String downloadCount;

    public UserAuthor() {
    }

    public String getApkStartTime() {
        return apkStartTime;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsResetApkAuthor() {
        return isResetApkAuthor;
    }

    public void setApkStartTime(String apkStartTime) {
        this.apkStartTime = apkStartTime;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsResetApkAuthor(Boolean isResetApkAuthor) {
        this.isResetApkAuthor = isResetApkAuthor;
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public UserAuthor(Long id) {
        this.id = id;
    }

    public UserAuthor(Long id, String apkVersion, String apkStartTime, Boolean isResetApkAuthor, String downloadCount) {
        this.id = id;
        this.apkVersion = apkVersion;
        this.apkStartTime = apkStartTime;
        this.isResetApkAuthor = isResetApkAuthor;
        this.downloadCount = downloadCount;
    }
}
