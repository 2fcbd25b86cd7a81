/*
 * Describes one recording tied to a note: its own uuid, the uuid of the note it belongs to, a
 * local file path, a server-side id, a creation time and a duration. Instances are built empty,
 * from a uuid alone, or with every field, and are changed only through setters.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class BeanCustomerTape{
    private String uuid;
    private String noteUuid;
    private String filePath;
    private String serverId;
    private Date createTime;
    private Integer tapeDuration;
    public BeanCustomerTape() {

    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    public String getServerId() {
        return serverId;
    }

    public Integer getTapeDuration() {
        return tapeDuration;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTapeDuration(Integer tapeDuration) {
        this.tapeDuration = tapeDuration;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Prints only uuid, noteUuid and filePath and leaves out serverId, createTime and
        // tapeDuration, so two tapes that differ only in those fields print the same text.
        return " [BeanCustomerTape:  uuid : "+uuid+" noteUuid : "+noteUuid+" filePath : "+filePath+" ] ";
    }

    public BeanCustomerTape(String uuid) {
        this.uuid = uuid;
    }

    public BeanCustomerTape(String uuid, String noteUuid, String filePath, String serverId, Date createTime, Integer tapeDuration) {
        this.uuid = uuid;
        this.noteUuid = noteUuid;
        this.filePath = filePath;
        this.serverId = serverId;
        this.createTime = createTime;
        this.tapeDuration = tapeDuration;
    }
}
