/*
 * Describes one stored byte range of a download handled by one thread: its own row id, the thread
 * number, the owning download's id, the URI, the range bounds and how far that thread has got. It
 * is a plain holder with a getter and a setter for each field.
 */
package com.calvivik.m.cloud.bean;

/** The stored range of one download thread (table MyDownloadThreadInfoLocal). */
public class MyDownloadThreadInfoLocal {
    private long id;
    private int threadId;
    /**
     * Matches DownloadInfo's int id, while the download's own row keeps that id as a long.
     */
    private int downloadInfoId;
    private String uri;
    private long start;
    private long end;
    private long progress;

    public MyDownloadThreadInfoLocal(long id, int threadId, int downloadInfoId, String uri, long start, long end, long progress) {
        this.id = id;
        this.threadId = threadId;
        this.downloadInfoId = downloadInfoId;
        this.uri = uri;
        this.start = start;
        this.end = end;
        this.progress = progress;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getThreadId() { return threadId; }
    public void setThreadId(int threadId) { this.threadId = threadId; }
    public int getDownloadInfoId() { return downloadInfoId; }
    public void setDownloadInfoId(int downloadInfoId) { this.downloadInfoId = downloadInfoId; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public long getStart() { return start; }
    public void setStart(long start) { this.start = start; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
}
