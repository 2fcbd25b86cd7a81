/*
 * Lists the manager's unfinished downloads, with a status line for each row; the rest comes from
 * CacheListFragment.
 */
package com.calvivik.m.cloud;

import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;

import java.util.List;

/** The cache screen's "缓存中" tab: waiting, running and failed downloads. */
public class DownloadingFragment extends CacheListFragment {
    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    List<DownloadInfo> findDownloads(DownloadManager manager) {
        return manager.findAllDownloading();
    }

    @Override
    String describe(DownloadInfo info) {
        // Any status other than wait or error shows raw progress over size, for example "下载中
        // 512/2048".
        switch (info.getStatus()) {
            case DownloadInfo.STATUS_WAIT:
                return "等待中";
            case DownloadInfo.STATUS_ERROR:
                return "下载失败";
            default:
                return "下载中 " + info.getProgress() + "/" + info.getSize();
        }
    }
}
