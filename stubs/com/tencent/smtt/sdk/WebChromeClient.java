// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which is not used here: the
// browser-side events of a WebView; the default lets android.webkit show its own confirm dialog.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
