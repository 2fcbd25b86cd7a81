/*
 * Plain bean for one version-log entry, holding ids, a description and three timestamps as long
 * values. The accessors hold no logic, and releaseDate, versionDescription and zyjId are declared
 * after the getters that read them, which Java allows because field order does not limit access.
 */
package com.calvivik.m.data.entity;

public class ResVersionLog {
    /**
     * The created, modified and releaseDate values are raw longs that this class never converts
     * into dates.
     */
    private long created;
    private int id;
    private long modified;

    public long getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public long getModified() {
        return modified;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public int getZyjId() {
        return zyjId;
    }

    private long releaseDate;
    private String versionDescription;
    private int zyjId;

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setZyjId(int zyjId) {
        this.zyjId = zyjId;
    }
}
