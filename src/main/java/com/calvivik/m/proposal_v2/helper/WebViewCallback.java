/*
 * Runs JavaScript in a bound WebView and hands the result to a callback, and registers Java
 * objects that pages can call. with() must bind a WebView before either add method is used, or
 * that method throws. id and tag are plain labels kept for the caller, and without() drops the
 * view.
 */
package com.calvivik.m.proposal_v2.helper;

import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.calvivik.m.proposal_v2.interfaces.OnJavaScriptCallback;

/**
 * 客户端调用js api方法的实现类
 *
 */

public class WebViewCallback {
    private String mTag;
    private int id;
    private WebView mWebView;

    public WebViewCallback addJsInterface(final String method, final OnJavaScriptCallback callback){
        if(mWebView == null) throw  new Resources.NotFoundException("WebView not found, please set a WebView by with()");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the result arrives asynchronously as the script's JSON-encoded
            // value.
            mWebView.evaluateJavascript(method, value -> {
                if(callback != null) callback.onCallResponse(value);
            });
        } else {
            mWebView.loadUrl("javascript:" + method);
            // Before KitKat, loadUrl cannot return a value, so after 150 ms this reads the last
            // response recorded by NativeAPI. That response counts when its methodName occurs in
            // the script text; otherwise the callback gets null. new Handler() needs a thread with
            // a Looper.
            new Handler().postDelayed(() -> {
                NativeAPI.JSResponse response = NativeAPI.getJavascriptCallResponse();
                if(response != null && method.contains(response.methodName)) {
                    if (callback != null) {
                        callback.onCallResponse(response.response);
                    }
                }else{
                    if(callback != null) callback.onCallResponse(null);
                }
            }, 150);
        }

        return this;
    }

    public <T extends NativeAPI> WebViewCallback addNativeInterface(T nativeAPI, String objName){
        if(mWebView == null) throw new Resources.NotFoundException("WebView not found, please set a WebView by with()");
        // The object becomes visible to page scripts under objName.
        mWebView.addJavascriptInterface(nativeAPI, objName);
        return this;
    }

    public int getId() {
        return id;
    }

    public WebViewCallback setId(int id) {
        this.id = id;
        return this;
    }

    public String getTag(){
        return mTag;
    }

    public WebViewCallback setTag(String tag){
        this.mTag = tag;
        return this;
    }

    public WebViewCallback with(WebView webView) {
        this.mWebView = webView;
        return this;
    }

    public void without() {
        this.mWebView = null;
    }
}
