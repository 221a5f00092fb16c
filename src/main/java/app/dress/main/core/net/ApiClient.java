package app.dress.main.core.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ralretro.gm.dress.R;

import app.dress.viewmodel2.DressApi;
import app.network.secure.EncryptionInterceptor;
import app.network.secure.HttpClientHolder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one DressApi service: Retrofit with Gson on the shared OkHttp client, with every
 * request and response passing through EncryptionInterceptor. The base URL is the app setting
 * R.string.api_base_url. Callbacks are delivered on the main thread.
 */
public class ApiClient {

    public static volatile ApiClient instance;

    public DressApi service;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        OkHttpClient client = HttpClientHolder.getInstance().getClient().newBuilder()
                .addInterceptor(new EncryptionInterceptor())
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(DressApi.class);
    }

    public DressApi getService() {
        return service;
    }

    public DressApi getApiService() {
        return service;
    }
}
