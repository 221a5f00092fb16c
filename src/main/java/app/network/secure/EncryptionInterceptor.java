package app.network.secure;

import android.os.Build;

import com.google.gson.Gson;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.request.BaseHeader;
import com.ralretro.gm.dress.manager.DressNativeManager;

import app.dress.core.base.user.UserManager;

import d.b.a.b.d_2;
import d.b.a.b.f0;
import d.b.a.b.j_2;
import d.b.a.b.k0;
import d.b.a.b.s;

import f.a0;
import f.b0;
import f.c0;
import f.d0;
import f.u;
import f.v;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 数据加密拦截器
 */
public class EncryptionInterceptor implements u {
    final String TAG = "DressNetwork";

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        try {
            a0 request = chain.request();

            //创建一个新的请求，加入 Common HEADERS
            a0.a_2 builder = request.g();

            f.s.a_2 accountHeaders = buildCommonHeaders();
            builder.f(accountHeaders.d());
            builder.g(request.f(), request.a());

            // 请求加密
            a0 encryptRequest = encryptRequest(builder.b());

            c0 response = chain.c(encryptRequest);

            // 响应解密
            c0 decryptResponse = decryptResponse(response);
            return decryptResponse;
        } catch (Throwable ex) {
            s.j(TAG, "intercept Throwable " + ex.getMessage());
            if (ex instanceof IOException) {
                throw (IOException) ex;
            } else {
                throw new IOException(ex);
            }
        }
    }

    public final f.s.a_2 buildCommonHeaders() {
        f.s.a_2 accountHeaders = new f.s.a_2();
        BaseHeader baseHeader = new BaseHeader();
        baseHeader.setDeviceId(j_2.a());
        baseHeader.setDeviceBrand(Build.BRAND);
        baseHeader.setAppVersion(d_2.b());
        // 1: Android
        baseHeader.setDeviceType(1);

        // 渠道号
        baseHeader.setChannel(k0.a().getResources().getString(R.string.channel));

        if (!f0.a(UserManager.getInstance().getToken())) {
            accountHeaders.a("Authorization", UserManager.getInstance().getToken());
        }
        accountHeaders.a("appVersion", String.valueOf(d_2.b()));
        accountHeaders.a("appType", "Android");

        // app ID
        String appId = DressNativeManager.getInstance().getEncryptByKey("APP_ID");
        if (!f0.a(appId)) {
            accountHeaders.a("appId", appId);
            baseHeader.setAppId(appId);
        }

        // UID
        if (UserManager.getInstance().getUid() != -1) {
            baseHeader.setUid(UserManager.getInstance().getUid());
            accountHeaders.a("uid", String.valueOf(UserManager.getInstance().getUid()));
        }

        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            String baseRequest = new Gson().toJson(baseHeader);
            baseRequest = AesCipher.encryptEncodedAes(baseRequest, key, iv);
            accountHeaders.a("baseRequest", baseRequest);
            new Gson().toJson(accountHeaders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountHeaders;
    }

    // 响应解密
    public final c0 decryptResponse(c0 originResponse) throws IOException {
        if (originResponse == null) {
            return null;
        }

        if (!originResponse.Z()) {
            s.j(TAG, originResponse.toString());
            return originResponse;
        }
        c0 response = originResponse;
        d0 responseBody = originResponse.d();
        g.e_2 source = responseBody.source();
        source.E(Long.MAX_VALUE); // Buffer the entire body.
        g.c_2 buffer = source.i();
        //获取响应的字符集
        Charset charset = Charset.defaultCharset();
        v contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.b(charset);
        }
        //clone 避免content只能读一次
        String decryptString = buffer.clone().A(charset);
        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            decryptString = AesCipher.decryptEncodedAes(decryptString, key, iv);

            //创建一个新的response响应
            d0 newResponseBody = d0.create(contentType, decryptString);

            c0.a_2 newResponseBuilder = originResponse.c0();
            newResponseBuilder.b(newResponseBody);
            response = newResponseBuilder.c();

            s.t(TAG, "resp content " + decryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    // request 请求加密
    public final a0 encryptRequest(a0 request) throws IOException {
        if (request == null) {
            return null;
        }
        b0 body = request.a();
        if (body == null) {
            s.t(TAG, request.toString());
            return request;
        }
        g.c_2 buffer = new g.c_2();

        body.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        //获取请求的字符集
        v contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.b(charset);
        }
        String content = buffer.A(charset); // 请求的包体
        String encryptStr = null;
        try {
            String key = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
            String iv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
            encryptStr = AesCipher.encryptEncodedAes(content, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        b0 encryptBodyBytes = b0.create(contentType, encryptStr);  //新的请求body
        a0.a_2 originRequestBuilder = request.g();
        f.s.a_2 encryptRequestBuilder = buildCommonHeaders();
        originRequestBuilder.f(encryptRequestBuilder.d());
        originRequestBuilder.g(request.f(), encryptBodyBytes);
        a0 encryptRequest = originRequestBuilder.b();

        s.t(TAG, "request content " + content);
        s.t(TAG, "request encryptStr " + encryptStr);
        return encryptRequest;
    }
}
