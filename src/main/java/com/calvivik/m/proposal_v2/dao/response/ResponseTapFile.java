/*
 * Describes one stored file: its id, creator and modifier details, timestamps, name, size and
 * type. It also records where the file sits in object storage (bucket, object name and disk path)
 * and a download URL. It is a plain bean with one getter and one setter per field and no logic of
 * its own. Any consistency between the storage fields and the download URL depends on whoever sets
 * them.
 */
package com.calvivik.m.proposal_v2.dao.response;

public class ResponseTapFile {

    private int id;
    /**
     * companyId, creater, modifieder and floderId are typed Object, so they accept any value the
     * populating code supplies, and callers must check the runtime type before use.
     */
    private Object companyId;
    private Object creater;
    /**
     * createTime and modified are ints, so they hold at most 2147483647; a larger value cannot be
     * stored in these fields.
     */
    private int createTime;
    private Object modifieder;
    private int modified;
    private String fileName;
    private String ossBucketName;
    private String ossFileName;
    /**
     * fileSize is also an int, so the largest size it can hold is 2147483647, in whatever unit the
     * source uses.
     */
    private int fileSize;
    private String fileType;
    private Object floderId;
    private String ossDiskPath;
    /**
     * downLoadUrl is stored separately from the storage fields and is not built from them here.
     */
    private String downLoadUrl;

    public Object getCompanyId() {
        return companyId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public Object getCreater() {
        return creater;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public Object getFloderId() {
        return floderId;
    }

    public int getId() {
        return id;
    }

    public int getModified() {
        return modified;
    }

    public Object getModifieder() {
        return modifieder;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getOssDiskPath() {
        return ossDiskPath;
    }

    public String getOssFileName() {
        return ossFileName;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCreater(Object creater) {
        this.creater = creater;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFloderId(Object floderId) {
        this.floderId = floderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModified(int modified) {
        this.modified = modified;
    }

    public void setModifieder(Object modifieder) {
        this.modifieder = modifieder;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public void setOssDiskPath(String ossDiskPath) {
        this.ossDiskPath = ossDiskPath;
    }

    public void setOssFileName(String ossFileName) {
        this.ossFileName = ossFileName;
    }
}
