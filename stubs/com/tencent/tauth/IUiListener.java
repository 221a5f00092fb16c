// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which is not served here. It
// carries the names the code calls: onComplete, onError (with UiError), and
// onCancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
