/*
 * Holds one stored row of a download's state. DownloadManager fills it from a DownloadInfo each
 * time it saves, keyed by that download's id, and reads every row back in its constructor to
 * rebuild its list of downloads.
 */
package com.calvivik.m.cloud.bean;

/** The stored state of one download (table MyDownloadInfLocal). */
public class MyDownloadInfLocal {
    /**
     * The DownloadInfo id, an int taken from the URL's hash, widened to long; DownloadManager
     * deletes rows by this key.
     */
    private long id;
    /**
     * Creation time in milliseconds, carried back into the rebuilt DownloadInfo so it is not
     * stamped again.
     */
    private long createAt;
    private String uri;
    private String path;
    /**
     * Length reported by the response, which OkHttp gives as -1 when it is unknown; progress
     * counts the bytes written so far.
     */
    private long size;
    private long progress;
    /**
     * One of DownloadInfo's STATUS_ values; on reload any value other than completed is read back
     * as an error.
     */
    private int status;
    private int supportRanges;

    public MyDownloadInfLocal(long id, long createAt, String uri, String path, long size, long progress, int status, int supportRanges) {
        this.id = id;
        this.createAt = createAt;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.progress = progress;
        this.status = status;
        this.supportRanges = supportRanges;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getCreateAt() { return createAt; }
    public void setCreateAt(long createAt) { this.createAt = createAt; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getSupportRanges() { return supportRanges; }
    public void setSupportRanges(int supportRanges) { this.supportRanges = supportRanges; }
}
