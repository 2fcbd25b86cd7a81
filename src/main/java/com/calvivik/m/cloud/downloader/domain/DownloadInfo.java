/*
 * Mutable state of one download, made through Builder, which takes the id from the URL's hashCode
 * and stamps the creation time when none was given. Size, progress and status are volatile because
 * a pool thread writes them while other threads read them.
 */
package com.calvivik.m.cloud.downloader.domain;

/** One download: its id (the URL's hash), the file it goes to, its size, progress and status. */
public class DownloadInfo {
    /**
     * These values are also what the MyDownloadInfLocal table stores.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_ERROR = 3;

    private int id;
    private int sourceId;
    private String url;
    private String path;
    private long createAt;
    private volatile long size;
    private volatile long progress;
    private volatile int status;

    public int getId() { return id; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
    public long getCreateAt() { return createAt; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public boolean isCompleted() {
        return status == STATUS_COMPLETED;
    }

    public static class Builder {
        private final DownloadInfo info = new DownloadInfo();

        public Builder setSourceId(int sourceId) { info.sourceId = sourceId; return this; }
        public Builder setUrl(String url) { info.url = url; return this; }
        public Builder setPath(String path) { info.path = path; return this; }
        public Builder setCreateAt(long createAt) { info.createAt = createAt; return this; }

        public DownloadInfo build() {
            // Equal URLs always get the same id; url must be set before build(), or hashCode
            // throws.
            info.id = info.url.hashCode();
            // 0 means unset, so a time carried over from a stored row survives.
            if (info.createAt == 0) info.createAt = System.currentTimeMillis();
            return info;
        }
    }
}
