// Stand-in for the QQ open SDK's DefaultUiListener (com.tencent.tauth), which is not served
// here: a listener that ignores every result.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
