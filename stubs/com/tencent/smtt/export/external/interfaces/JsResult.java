// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), which is not used here: the answer to
// a JavaScript dialog, handed on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
