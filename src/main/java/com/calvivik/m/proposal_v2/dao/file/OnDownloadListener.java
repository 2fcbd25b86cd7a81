package com.calvivik.m.proposal_v2.dao.file;

public interface OnDownloadListener {
    /** The file of url is written at target. */
    void onResponse(String url, String target);

    void onFailure(int code, String msg);
}
