// Stand-in for the Qiniu SDK (com.qiniu.android.storage), which is not served here: the callback of
// an upload.
package com.qiniu.android.storage;

import d.j.a.c.m;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, m info, JSONObject response);
}
