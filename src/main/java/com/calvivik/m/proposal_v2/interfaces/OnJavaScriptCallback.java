package com.calvivik.m.proposal_v2.interfaces;

/** Hears what a script called in the web page returned (JSON text; null when nothing came back). */
public interface OnJavaScriptCallback {
    void onCallResponse(String response);
}
