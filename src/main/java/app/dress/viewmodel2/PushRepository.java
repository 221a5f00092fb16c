/*
 * Sends a push registration id to the server and only logs the outcome; it exposes no LiveData and
 * no return value.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推送服务
 */
public class PushRepository {

    /**
     * Log tag used by every log call in this class.
     */
    public static final String tag = "x";

    public void registerPushId(String registrationId) {
        // The id is sent as a one-entry map under the key "registrationId". A null id is still
        // placed in the map, because HashMap accepts null values.
        HashMap<String, String> data = new HashMap<>();

        data.put("registrationId", registrationId);

        ApiClient.getInstance().getService().registerJgPush(data).enqueue(
                new Callback<DataResult>() {
                    @Override
                    public void onFailure(Call<DataResult> call, Throwable t) {
                        // The failure paths and the success path all log at error level, so only
                        // the SUC/FAIL text tells them apart.
                        LogUtils.eTag(tag,"PUSH registrationId FAIL",registrationId);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult> call,
                            Response<DataResult> response
                    ) {
                        if (response.isSuccessful()) {
                            LogUtils.eTag(tag,"PUSH registrationId SUC",registrationId);
                        } else {
                            LogUtils.eTag(tag,"PUSH registrationId FAIL",registrationId);
                        }
                    }
                }
        );
    }
}
