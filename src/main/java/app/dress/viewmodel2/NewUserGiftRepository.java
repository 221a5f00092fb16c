/*
 * Fetches the new-user gift data on each fetchNewUserGift call and publishes it to observers of
 * newUserGift. A successful HTTP response passes its body through unchanged. An HTTP error or a
 * transport failure becomes a DataResult with retCd -1, so observers tell success from failure
 * only by the return code.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.NewUserGiftResponse;

import app.dress.main.core.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUserGiftRepository {
    public androidx.lifecycle.MutableLiveData<DataResult<NewUserGiftResponse>> newUserGift = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<DataResult<NewUserGiftResponse>> getNewUserGift() {
        return newUserGift;
    }

    public void fetchNewUserGift() {
        ApiClient.getInstance().getService().getNewUserGifts().enqueue(new Callback<DataResult<NewUserGiftResponse>>() {
            @Override
            public void onResponse(Call<DataResult<NewUserGiftResponse>> call, Response<DataResult<NewUserGiftResponse>> response) {
                if (response.isSuccessful()) {
                    newUserGift.setValue(response.body());
                } else {
                    // The placeholder carries no gift payload, so observers check retCd before
                    // reading the result.
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    newUserGift.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<NewUserGiftResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                newUserGift.setValue(result);
            }
        });
    }
}
