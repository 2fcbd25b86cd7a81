package com.calvivik.m.proposal_v2.helper;

import android.webkit.JavascriptInterface;

/**
 * The native object a web page calls (added under Constant.JSCallInstance). A page that answers a
 * script call hands its result to setJavascriptCallResponse, where WebViewCallback reads it on
 * systems whose WebView can't return values.
 */
public class NativeAPI {
    private static JSResponse sJavascriptCallResponse;

    public static class JSResponse {
        public String methodName;
        public String response;
    }

    public static JSResponse getJavascriptCallResponse() {
        return sJavascriptCallResponse;
    }

    @JavascriptInterface
    public void setJavascriptCallResponse(String methodName, String response) {
        JSResponse jsResponse = new JSResponse();
        jsResponse.methodName = methodName;
        jsResponse.response = response;
        sJavascriptCallResponse = jsResponse;
    }
}
