/*
 * Submits feedback, loads the user's configuration and saves a configuration. Each is done through
 * one enqueued ApiClient call whose outcome is written to its matching LiveData: feedbackResult,
 * userConfig or saveConfigResult. A failed call or a non-2xx status is published as a new
 * DataResult with retCd -1; otherwise the server body is published unchanged. saveUserConfig does
 * not refresh userConfig, so a caller who wants the stored values afterwards must call
 * loadUserConfig again.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.UserConfig;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.UserConfigResponse;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserConfigRepository {

    /**
     * Declared with the raw DataResult type, so observers get no typed payload and rely on retCd.
     */
    public MutableLiveData<DataResult> feedbackResult = new MutableLiveData<>();

    public MutableLiveData<DataResult<UserConfigResponse>> userConfig = new MutableLiveData<>();

    public MutableLiveData<DataResult> saveConfigResult = new MutableLiveData<>();

    /**
     * feedback must not be null, because its type is read to form a separate argument and the
     * whole object is also sent as the body.
     */
    public void submitFeedback(Feedback feedback) {
        ApiClient.getInstance().getService().sendFeedback(feedback.getType(), feedback).enqueue(
                new Callback<DataResult>() {
                    @Override
                    public void onFailure(Call<DataResult> call, Throwable t) {
                        DataResult result = new DataResult();
                        result.setRetCd(-1);
                        feedbackResult.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult> call,
                            Response<DataResult> response
                    ) {
                        if (response.isSuccessful()) {
                            feedbackResult.setValue(response.body());
                        } else {
                            DataResult result = new DataResult();
                            result.setRetCd(-1);
                            feedbackResult.setValue(result);
                        }
                    }
                }
        );
    }

    public MutableLiveData<DataResult> getSaveConfigResult() {
        return saveConfigResult;
    }

    public MutableLiveData<DataResult<UserConfigResponse>> getUserConfig() {
        return userConfig;
    }

    public MutableLiveData<DataResult> getFeedbackResult() {
        return feedbackResult;
    }

    public void loadUserConfig() {
        ApiClient.getInstance().getService().getUserConfig().enqueue(
                new Callback<DataResult<UserConfigResponse>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<UserConfigResponse>> call,
                            Throwable t
                    ) {
                        // This error value carries only retCd -1, so observers must check retCd
                        // before reading a UserConfigResponse from it.
                        DataResult result = new DataResult();
                        result.setRetCd(-1);
                        userConfig.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<UserConfigResponse>> call,
                            Response<DataResult<UserConfigResponse>> response
                    ) {
                        if (response.isSuccessful()) {
                            userConfig.setValue(response.body());
                        } else {
                            DataResult result = new DataResult();
                            result.setRetCd(-1);
                            userConfig.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * The save outcome goes to saveConfigResult, which is separate from userConfig; userConfig
     * keeps its last loaded value.
     */
    public void saveUserConfig(UserConfig config) {
        ApiClient.getInstance().getService().addUserConfig(config).enqueue(
                new Callback<DataResult>() {
                    @Override
                    public void onFailure(Call<DataResult> call, Throwable t) {
                        DataResult result = new DataResult();
                        result.setRetCd(-1);
                        saveConfigResult.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult> call,
                            Response<DataResult> response
                    ) {
                        if (response.isSuccessful()) {
                            saveConfigResult.setValue(response.body());
                        } else {
                            DataResult result = new DataResult();
                            result.setRetCd(-1);
                            saveConfigResult.setValue(result);
                        }
                    }
                }
        );
    }
}
