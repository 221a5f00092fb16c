// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which is not used here: the page
// events of a WebView; the defaults do what android.webkit.WebViewClient's do. The nested a is the
// SDK's own (obfuscated) name of the render process detail.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean onRenderProcessGone(WebView view, a detail) {
        return false;
    }

    public static class a {
        final android.webkit.RenderProcessGoneDetail detail;

        a(android.webkit.RenderProcessGoneDetail detail) {
            this.detail = detail;
        }
    }
}
