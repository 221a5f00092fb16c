// Stand-in for the Qiniu SDK (com.qiniu.android.storage), which is not served here: the callback of
// an upload.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
