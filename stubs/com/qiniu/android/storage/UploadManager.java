// Stand-in for the Qiniu SDK's UploadManager (com.qiniu.android.storage), which is not served here.
// d (the code's short name of put) posts the bytes to the game server stand-in at the app's base
// URL (string api_base_url): POST {base}qiniu/upload?key=KEY with "Authorization: UpToken TOKEN";
// the server answers JSON {"key", "hash"}. The handler is called on the main thread.
package com.qiniu.android.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {
    public void d(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        Context context = Utils.getApp();
        String base = context.getString(context.getResources().getIdentifier("api_base_url", "string", context.getPackageName()));
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "qiniu/upload?key="
                        + URLEncoder.encode(key, "UTF-8")).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Authorization", "UpToken " + token);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                response = new JSONObject(body.size() == 0 ? "{}" : body.toString("UTF-8"));
                info = new ResponseInfo(status, status == 200 ? null : response.optString("error", "HTTP " + status));
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e));
            }
            ResponseInfo result = info;
            JSONObject answer = response;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, result, answer));
        }).start();
    }
}
