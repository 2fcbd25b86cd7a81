/*
 * Starts a download for a business file and records it locally. beginDownload looks up the URL's
 * hashCode as a download id and goes on only if no download exists or the existing one failed. It
 * then builds a path under the cache folder from the source id and the file name, queues the
 * download, and writes a database record keyed by the same hash.
 */
package com.calvivik.m.cloud;

import android.content.Context;

import com.calvivik.m.cloud.bean.MyBusinessInfLocal;
import com.calvivik.m.cloud.bean.MyBusinessInfo;
import com.calvivik.m.cloud.db.DBController;
import com.calvivik.m.cloud.downloader.DownloadService;
import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;
import com.calvivik.m.utils.ConfigData;

import java.io.File;
import java.sql.SQLException;

public class DownLoader {
    private Context context;
    /**
     * The field is static, so each new DownLoader replaces the manager shared by all instances
     * with one built from the application context.
     */
    private static DownloadManager downloadManager;

    public DownLoader(Context context) {
        this.context = context;
        downloadManager = DownloadService.getDownloadManager(context.getApplicationContext());
    }

    public void beginDownload(int sourceId, MyBusinessInfo businessInfo) {

        // getUrl must not be null, because its hashCode is the lookup key; the same key is reused
        // for the database record below.
        DownloadInfo downloadInfo = downloadManager.getDownloadById(businessInfo.getUrl().hashCode());
        // A download of this URL that waits, runs or is done is not started again.
        if (downloadInfo != null && downloadInfo.getStatus() != DownloadInfo.STATUS_ERROR) {
            return;
        }

        // Creates the cache folder and any missing parent folders before the path is built.
        File file = new File(ConfigData.CACHE_PATH);
        if (!file.exists())
            file.mkdirs();

        String tname = businessInfo.getName();
        // The last extension becomes ".data", e.g. "report.pdf" becomes "report.data" and
        // "a.b.b" becomes "a.b.data".
        if (tname != null && tname.contains(".")) {
            int i = tname.lastIndexOf(".");
            tname = tname.substring(0, i).concat(".data");
        }

        // Example: sourceId 7 and "report.pdf" give "<cache>/7_report.data"; no name gives "7_".
        String path = file.getAbsolutePath().concat("/").concat(sourceId + "_").concat(tname == null ? "" : tname);

        downloadInfo = new DownloadInfo.Builder().setSourceId(sourceId)
                .setUrl(businessInfo.getUrl())
                .setPath(path).build();
        downloadManager.download(downloadInfo);

        // The database record keeps the original name, not the ".data" name. A SQLException is
        // only printed, and the download queued above keeps running.
        MyBusinessInfLocal myBusinessInfLocal = new MyBusinessInfLocal(businessInfo.getUrl().hashCode(), businessInfo.getName(), businessInfo.getIcon(), businessInfo.getUrl());
        try {
            DBController.getInstance().createOrUpdateMyDownloadInfo(myBusinessInfLocal);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
