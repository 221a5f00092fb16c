// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which is not served here. It
// carries the names the code calls: c = onComplete, a = onError (with d.k.f.e_2 = UiError), and
// onCancel.
package com.tencent.tauth;

import d.k.f.e_2;

public interface IUiListener {
    void c(Object response);

    void a(e_2 error);

    void onCancel();
}
