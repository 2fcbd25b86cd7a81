/*
 * Keeps an in-memory map of downloads by id and mirrors it into the MyDownloadInfLocal table. The
 * constructor loads every stored row. download() marks an item as waiting, stores it and queues
 * run() on a fixed pool. run() streams the HTTP body into the file, raises progress as it goes and
 * stores the final status. All map and table access happens under this object's monitor, while
 * DownloadInfo's volatile fields let other threads read progress during a run.
 */
package com.calvivik.m.cloud.downloader.callback;

import android.content.Context;

import com.calvivik.m.cloud.bean.MyDownloadInfLocal;
import com.calvivik.m.cloud.downloader.config.Config;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;
import com.calvivik.m.commons.model.http.BaseUrlInterceptor;
import com.calvivik.m.data.DatabaseManager;
import com.calvivik.m.data.greendao.DaoMaster;
import com.calvivik.m.data.greendao.MyDownloadInfLocalDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs downloads on background threads, writes each to its path and keeps its state in the
 * MyDownloadInfLocal table, so that the list of downloads survives a restart.
 */
public class DownloadManager {
    /**
     * Insertion-ordered, so both find lists follow the order in which items were first added;
     * putting an existing id again keeps its place.
     */
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    private final ExecutorService executor;
    private final MyDownloadInfLocalDao dao;
    /**
     * BaseUrlInterceptor rewrites the scheme, host and port of each request to those of the base
     * address, so a download URL keeps only its path and query.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseUrlInterceptor()).build();

    public DownloadManager(Context context, Config config) {
        // Downloads beyond the configured count wait in the pool's queue with status WAIT.
        executor = Executors.newFixedThreadPool(config.getDownloadThread());
        dao = new DaoMaster(DatabaseManager.getInstance(context).open()).newSession().getMyDownloadInfLocalDao();
        for (MyDownloadInfLocal row : dao.loadAll()) {
            // The builder recomputes the id from the stored URL; the stored createAt is kept
            // because build() only stamps a time when it is 0.
            DownloadInfo info = new DownloadInfo.Builder().setUrl(row.getUri()).setPath(row.getPath()).setCreateAt(row.getCreateAt()).build();
            info.setSize(row.getSize());
            info.setProgress(row.getProgress());
            // A download cut off by the app's end counts as failed.
            info.setStatus(row.getStatus() == DownloadInfo.STATUS_COMPLETED ? row.getStatus() : DownloadInfo.STATUS_ERROR);
            downloads.put(info.getId(), info);
        }
    }

    public synchronized DownloadInfo getDownloadById(int id) {
        return downloads.get(id);
    }

    /**
     * The map and the row are updated under the lock, but the task is queued outside it.
     */
    public void download(DownloadInfo info) {
        synchronized (this) {
            info.setStatus(DownloadInfo.STATUS_WAIT);
            downloads.put(info.getId(), info);
            save(info);
        }
        executor.execute(() -> run(info));
    }

    private void run(DownloadInfo info) {
        // DOWNLOADING is not written to the table; only the outcome is saved, at the end.
        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        File file = new File(info.getPath());
        file.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
            // A non-2xx reply becomes an IOException, so it ends as STATUS_ERROR just like a
            // network failure.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            info.setSize(response.body().contentLength());
            // Files.newOutputStream with no options creates or truncates the file, so a rerun
            // starts writing from an empty file.
            try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                byte[] buffer = new byte[8192];
                // Copies in chunks of up to 8192 bytes; a 20000-byte body could arrive as 8192,
                // 8192 and 3616, which raises progress by 20000. Progress stays in memory only
                // until the final save.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    info.setProgress(info.getProgress() + n);
                }
            }
            info.setStatus(DownloadInfo.STATUS_COMPLETED);
        } catch (IOException | RuntimeException e) {
            info.setStatus(DownloadInfo.STATUS_ERROR);
        }
        synchronized (this) {
            // A download removed during its run is not written back, which would otherwise restore
            // the row that remove() deleted.
            if (downloads.containsKey(info.getId())) {
                save(info);
            }
        }
    }

    /** Forgets a download and deletes its file. */
    public synchronized void remove(DownloadInfo info) {
        downloads.remove(info.getId());
        // The table's key is a long, so the int id is widened.
        dao.deleteByKey((long) info.getId());
        // A missing file is not an error here; delete simply returns false.
        new File(info.getPath()).delete();
    }

    public synchronized List<DownloadInfo> findAllDownloading() {
        List<DownloadInfo> list = new ArrayList<>();
        // Anything not completed counts, so waiting, running and failed downloads all land in this
        // list.
        for (DownloadInfo info : downloads.values()) if (!info.isCompleted()) list.add(info);
        return list;
    }

    public synchronized List<DownloadInfo> findAllDownloaded() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) if (info.isCompleted()) list.add(info);
        return list;
    }

    private void save(DownloadInfo info) {
        // insertOrReplace on the id overwrites the earlier row of the same download.
        dao.insertOrReplace(new MyDownloadInfLocal(info.getId(), info.getCreateAt(), info.getUrl(), info.getPath(),
                info.getSize(), info.getProgress(), info.getStatus(), 0));
    }
}
