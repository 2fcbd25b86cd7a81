/*
 * Holds one file attached to a customer record as a mutable data object, with public fields,
 * matching getters and setters, two constructors and a toString for logging. It extends
 * ACustomerInfoItemContent, so it can be used wherever that type is expected. It implements
 * Serializable, so it can be passed as a serialized object. Nothing is validated: any field may be
 * null, and setters replace values without checks.
 */
package com.calvivik.m.data.entity;

import java.io.Serializable;

public class EntityCustomerAttachment extends ACustomerInfoItemContent implements Serializable{

    public String uuid;
    public String customerUUId;
    public String fileName;
    public String fileType;
    public String path;
    public String content;
    public String remark;
    /**
     * HashKey, ServUrl and ChangeStatus begin with a capital letter, unlike the other fields, so
     * any code that maps fields by name must use these exact spellings.
     */
    public String HashKey;
    public String ServUrl;
    /**
     * lastUpdateTime is an Integer here, while the other entities use Date or Long. Neither
     * constructor sets it or ChangeStatus, so both stay null until their setters are called.
     */
    public Integer lastUpdateTime;
    public Integer ChangeStatus;

    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerUUId() {
        return customerUUId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getHashKey() {
        return HashKey;
    }

    public Integer getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    public String getServUrl() {
        return ServUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerUUId(String customerUUId) {
        this.customerUUId = customerUUId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setHashKey(String hashKey) {
        HashKey = hashKey;
    }

    public void setLastUpdateTime(Integer lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServUrl(String servUrl) {
        ServUrl = servUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // The text covers uuid through remark only and leaves out HashKey, ServUrl, lastUpdateTime
        // and ChangeStatus. A null field prints as "null".
        return "AttachmentContentItem:"
                + " uuid is " + uuid
                + " | customerUUId is " + customerUUId
                + " | fileName is " + fileName
                + " | fileType " + fileType
                + " | path " + path
                + " | content is " + content
                + " | remark is " + remark
                ;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public EntityCustomerAttachment(){}


    /**
     * Copies each argument into the field of the same name. The lowercase-k parameter Hashkey goes
     * into HashKey. lastUpdateTime and ChangeStatus are not set and remain null.
     */
    public EntityCustomerAttachment(String uuid, String customerUUId, String fileName, String fileType,  String path, String content, String remark, String Hashkey, String ServUrl) {
        this.uuid = uuid;
        this.customerUUId = customerUUId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.path = path;
        this.content = content;
        this.remark = remark;
        this.HashKey = Hashkey;
        this.ServUrl = ServUrl;
    }
}
