/*
 * Lists the download manager's finished downloads and shows each one's size as text from Android's
 * Formatter. Name lookup, editing and deleting come from CacheListFragment.
 */
package com.calvivik.m.cloud;

import android.text.format.Formatter;

import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;

import java.util.List;

/** The cache screen's "已缓存" tab: finished downloads with their sizes. */
public class DownloadedFragment extends CacheListFragment {
    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    List<DownloadInfo> findDownloads(DownloadManager manager) {
        return manager.findAllDownloaded();
    }

    @Override
    String describe(DownloadInfo info) {
        return Formatter.formatFileSize(getContext(), info.getSize());
    }
}
