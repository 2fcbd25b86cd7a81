/*
 * Serializable bean describing one released version: its code, name and id, a download address, a
 * size, a description, release and change times, and a mustUpgrade value. Each field has a plain
 * getter and setter with no checks or conversion, so callers get values exactly as they were set.
 */
package com.calvivik.m.data.entity;

import java.io.Serializable;

public class ResVersionLogList implements Serializable{
    private int category;
    private int companyId;
    /**
     * The created, modified and releaseDate values are raw longs, with no conversion to Date here.
     */
    private long created;
    private int id;
    private long modified;
    /**
     * Kept as an int rather than a boolean, and this class attaches no meaning to particular
     * values.
     */
    private int mustUpgrade;
    private long releaseDate;
    /**
     * Size is held as a string, so no arithmetic and no unit are applied here.
     */
    private String size;
    private String versionAddress;
    /**
     * versionCode is an int, while versionName and versionId are strings; any comparison with an
     * installed version happens outside this class.
     */
    private int versionCode;
    private String versionDescription;
    private String versionId;
    private String versionName;

    public int getCategory() {
        return category;
    }

    public int getCompanyId() {
        return companyId;
    }

    public long getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public long getModified() {
        return modified;
    }

    public int getMustUpgrade() {
        return mustUpgrade;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public String getSize() {
        return size;
    }

    public String getVersionAddress() {
        return versionAddress;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public void setMustUpgrade(int mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersionAddress(String versionAddress) {
        this.versionAddress = versionAddress;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
