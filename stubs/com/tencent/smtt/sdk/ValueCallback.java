// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which is not used here: a
// callback with a value.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
