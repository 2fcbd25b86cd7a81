package com.calvivik.m.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page in a WebView: loads url (or the web_type_link argument), lets subclasses add their JS
 * bridges before the load, and goes back within the page's history.
 */
public class WebBaseFragment extends Fragment {
    public String url;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (url == null && getArguments() != null) {
            url = getArguments().getString("web_type_link");
        }
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page opened with an empty web_type_title is titled by the page itself.
                if (getActivity() != null && getArguments() != null && TextUtils.isEmpty(getArguments().getString("web_type_title"))) {
                    getActivity().setTitle(title);
                }
            }
        });
        addJsInterfaces();
        if (getUrl() != null) {
            webView.loadUrl(getUrl());
        }
        return webView;
    }

    public String getUrl() {
        return url;
    }

    /** Hook for the pages that talk to the app through JavaScript bridges. */
    public void addJsInterfaces() {
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }
}
