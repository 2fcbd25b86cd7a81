/*
 * Configures a WebView through chained calls and later tears it down. with() binds the view and
 * must come first, because every setter dereferences it. Settings apply at once, while loadData
 * and loadUrl are posted to run later. destroyWebView releases the view and clears the field;
 * after that, posted loads do nothing and the other setters fail until with() is called again.
 */
package com.calvivik.m.proposal_v2.helper;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvivik.m.proposal_v2.utils.ViewUtils;

public class WebViewSetter {
    private WebView mWebView;

    public WebViewSetter allowFileAccess(){
        mWebView.getSettings().setAllowFileAccess(true);
        return this;
    }

    public WebViewSetter cacheAppData(String cacheAppDataPath){
        // The WebView has no application cache since API 33 (setAppCacheEnabled/Path are gone).
        return this;
    }

    public void destroyWebView() {
        if (mWebView != null){
            // The view is detached before it is destroyed. removeAllViews removes every child of
            // that parent, not only the WebView.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if(parent!=null){
                parent.removeAllViews();
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearFormData();
            // Passing true also deletes the cache files on disk, not just the in-memory cache.
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
            // With the field cleared, pending posted loads and a repeated destroy call find
            // nothing to act on.
            mWebView = null;
        }
    }

    public WebViewSetter enableDomStorage(){
        mWebView.getSettings().setDomStorageEnabled(true);
        return this;
    }

    public WebViewSetter encodingText(String encoding){
        mWebView.getSettings().setDefaultTextEncodingName(encoding);
        return this;
    }

    public WebViewSetter encodingTextByUTF8() {
        // Same as calling encodingText("UTF-8").
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        return this;
    }
    public WebViewSetter javaScriptCanOpenWindow(){
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        return this;
    }

    public WebViewSetter loadData(final String content){
        if(content != null) {
            // The load is posted to the view with a 150 ms delay, so it happens after this chain
            // of setters returns; it is dropped when destroyWebView came first.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        // The MIME type carries the charset as well, so the content is read as
                        // UTF-8.
                        mWebView.loadData(content, "text/html; charset=utf-8", "utf-8");
                    }
                }
            }, 150);
        }
        return this;
    }

    public WebViewSetter loadImagesAuto() {
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        return this;
    }

    public WebViewSetter loadUrl(final String url){
        if(url != null){
            // The same delayed load as loadData, also skipped once the view has been destroyed.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl(url);
                    }
                }
            }, 150);
        }
        return this;
    }

    /**
     * Turns off the HTTP cache and the database together.
     */
    public WebViewSetter noCache(){
        // LOAD_NO_CACHE sends every request to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDatabaseEnabled(false);
        return this;
    }

    public boolean performOnBackPress(){
        // True means the back press was used to go back in the page history. False leaves the
        // press to the caller, for example to close the screen.
        if(mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public WebViewSetter setDefaultWebChormeClient() {
        // Installs a plain WebChromeClient in place of any earlier one.
        mWebView.setWebChromeClient(new WebChromeClient());
        return this;
    }

    public WebViewSetter setDefaultWebViewClient(){
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // invalid certificates are never accepted
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Links that start with "http", which also covers https, are rewritten by
                // ViewUtils.processUrl and loaded in this same view. Returning true keeps other
                // apps from handling them. Any other scheme falls back to the default handling.
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    url = ViewUtils.processUrl(url);
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        return this;
    }

    public WebViewSetter showNetworkImage(){
        mWebView.getSettings().setBlockNetworkImage(false);
        return this;
    }

    public WebViewSetter supportHardwareAccelerated(boolean support){
        if(!support) {
            // false forces a software layer and true a hardware layer. Neither value returns the
            // view to the none layer type.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }else{
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        return this;
    }

    public WebViewSetter supportJavaScript() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        return this;
    }

    public WebViewSetter supportMixContentMode(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Lets an https page load http content. This setting exists from Lollipop onward.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        return this;
    }

    public WebViewSetter supportZoom(){
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        return this;
    }

    public WebViewSetter with(WebView webView){
        this.mWebView = webView;
        return this;
    }

    public WebViewSetter wrapViewPort() {
        mWebView.getSettings().setUseWideViewPort(true);
        // Wide viewport together with overview mode fits the page width to the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // TEXT_AUTOSIZING exists from KitKat onward, so older versions use NORMAL.
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }else{
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        return this;
    }

}
