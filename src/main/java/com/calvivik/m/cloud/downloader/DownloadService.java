/*
 * Lazily makes one DownloadManager and hands it out on every later call; any Config passed after
 * the first call is ignored. Storing the application context keeps no activity alive.
 */
package com.calvivik.m.cloud.downloader;

import android.content.Context;

import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.config.Config;

/** Holds the app's one DownloadManager, made with the settings of the first call. */
public class DownloadService {
    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context, Config config) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext(), config);
        }
        return downloadManager;
    }

    public static DownloadManager getDownloadManager(Context context) {
        return getDownloadManager(context, new Config());
    }
}
