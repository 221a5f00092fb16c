/*
 * OkHttp interceptor that wraps each call in an encrypted envelope. intercept replaces the request
 * headers with buildCommonHeaders and passes the request to encryptRequest, which AES-encrypts the
 * body with AesCipher.encryptEncodedAes and rebuilds the headers. intercept then sends the request
 * and hands the reply to decryptResponse, which swaps in the decrypted body. The key and IV are
 * fetched by name from the native manager on every call. If header encryption fails, only that
 * header is dropped; if response decryption fails, the response comes back as received.
 */
package app.network.secure;

import android.os.Build;

import com.google.gson.Gson;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.request.BaseHeader;
import com.ralretro.gm.dress.manager.DressNativeManager;

import app.manager.UserManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 数据加密拦截器
 */
public class EncryptionInterceptor implements Interceptor {
    final String TAG = "DressNetwork";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Any Throwable, including runtime errors from the native manager or Gson, is logged and
        // rethrown as an IOException, the only checked type this method declares, so the failure
        // reaches the caller through OkHttp's normal error path.
        try {
            Request request = chain.request();

            //创建一个新的请求，加入 Common HEADERS
            Request.Builder builder = request.newBuilder();

            okhttp3.Headers.Builder accountHeaders = buildCommonHeaders();
            // headers() replaces every header of the original request, so headers set by the
            // caller are not sent; only the common set goes out.
            builder.headers(accountHeaders.build());
            builder.method(request.method(), request.body());

            // 请求加密
            Request encryptRequest = encryptRequest(builder.build());

            Response response = chain.proceed(encryptRequest);

            // 响应解密
            Response decryptResponse = decryptResponse(response);
            return decryptResponse;
        } catch (Throwable ex) {
            LogUtils.eTag(TAG, "intercept Throwable " + ex.getMessage());
            if (ex instanceof IOException) {
                throw (IOException) ex;
            } else {
                throw new IOException(ex);
            }
        }
    }

    /**
     * Adds plain headers and a baseRequest header that carries the device and account data as
     * AES-encrypted JSON of a BaseHeader. Both intercept and encryptRequest call it, so it runs
     * twice for each request that has a body.
     */
    public final okhttp3.Headers.Builder buildCommonHeaders() {
        okhttp3.Headers.Builder accountHeaders = new okhttp3.Headers.Builder();
        BaseHeader baseHeader = new BaseHeader();
        baseHeader.setDeviceId(DeviceUtils.getAndroidID());
        baseHeader.setDeviceBrand(Build.BRAND);
        baseHeader.setAppVersion(AppUtils.getAppVersionCode());
        // 1: Android
        baseHeader.setDeviceType(1);

        // 渠道号
        baseHeader.setChannel(Utils.getApp().getResources().getString(R.string.channel));

        if (!StringUtils.isEmpty(UserManager.getInstance().getToken())) {
            accountHeaders.add("Authorization", UserManager.getInstance().getToken());
        }
        accountHeaders.add("appVersion", String.valueOf(AppUtils.getAppVersionCode()));
        accountHeaders.add("appType", "Android");

        // app ID
        String appId = DressNativeManager.getInstance().getEncryptByKey("APP_ID");
        // appId and uid go into both the plain headers and the encrypted JSON, and only when
        // present; a user id of -1 leaves uid out of both.
        if (!StringUtils.isEmpty(appId)) {
            accountHeaders.add("appId", appId);
            baseHeader.setAppId(appId);
        }

        // UID
        if (UserManager.getInstance().getUserId() != -1) {
            baseHeader.setUid(UserManager.getInstance().getUserId());
            accountHeaders.add("uid", String.valueOf(UserManager.getInstance().getUserId()));
        }

        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            // Serializing after appId and uid are set is what puts them into baseRequest; moving
            // this line earlier would drop them from it.
            String baseRequest = new Gson().toJson(baseHeader);
            baseRequest = AesCipher.encryptEncodedAes(baseRequest, key, iv);
            accountHeaders.add("baseRequest", baseRequest);
            new Gson().toJson(accountHeaders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountHeaders;
    }

    // 响应解密
    public final Response decryptResponse(Response originResponse) throws IOException {
        if (originResponse == null) {
            return null;
        }

        // Error responses are passed through without decryption, so their bodies reach the caller
        // as the server sent them.
        if (!originResponse.isSuccessful()) {
            LogUtils.eTag(TAG, originResponse.toString());
            return originResponse;
        }
        Response response = originResponse;
        ResponseBody responseBody = originResponse.body();
        okio.BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        okio.Buffer buffer = source.getBuffer();
        //获取响应的字符集
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        //clone 避免content只能读一次
        String decryptString = buffer.clone().readString(charset);
        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            // Expects the body text to be Base64 ciphertext, and decrypts it with the same key and
            // IV names that encryptRequest uses.
            decryptString = AesCipher.decryptEncodedAes(decryptString, key, iv);

            //创建一个新的response响应
            ResponseBody newResponseBody = ResponseBody.create(contentType, decryptString);

            Response.Builder newResponseBuilder = originResponse.newBuilder();
            newResponseBuilder.body(newResponseBody);
            response = newResponseBuilder.build();

            LogUtils.vTag(TAG, "resp content " + decryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    // request 请求加密
    public final Request encryptRequest(Request request) throws IOException {
        if (request == null) {
            return null;
        }
        RequestBody body = request.body();
        // Requests without a body, such as GET, go out unencrypted and keep the headers set in
        // intercept.
        if (body == null) {
            LogUtils.vTag(TAG, request.toString());
            return request;
        }
        okio.Buffer buffer = new okio.Buffer();

        body.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        //获取请求的字符集
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String content = buffer.readString(charset); // 请求的包体
        String encryptStr = null;
        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            encryptStr = AesCipher.encryptEncodedAes(content, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody encryptBodyBytes = RequestBody.create(contentType, encryptStr);  //新的请求body
        Request.Builder originRequestBuilder = request.newBuilder();
        // Headers are rebuilt from scratch rather than copied from request, so the encrypted
        // request gets a freshly generated baseRequest.
        okhttp3.Headers.Builder encryptRequestBuilder = buildCommonHeaders();
        originRequestBuilder.headers(encryptRequestBuilder.build());
        // The method is kept and only the body is swapped; the new body reuses the original
        // content type over the ciphertext.
        originRequestBuilder.method(request.method(), encryptBodyBytes);
        Request encryptRequest = originRequestBuilder.build();

        LogUtils.vTag(TAG, "request content " + content);
        LogUtils.vTag(TAG, "request encryptStr " + encryptStr);
        return encryptRequest;
    }
}
