/*
 * Runs two purchase-related REST calls by id through ApiClient's shared service and publishes each
 * reply into its own MutableLiveData. buyItem feeds buyResult and loadBuyDetail feeds
 * buyDetailResult. A network failure or a non-2xx status publishes a new DataResult with retCd -1;
 * otherwise the parsed body is published unchanged, and it can be null. The two calls need no
 * particular order, and repeated calls leave whichever reply arrived last.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyViewModel {

    public MutableLiveData<DataResult<BuyResponse>> buyResult = new MutableLiveData<>();
    public MutableLiveData<DataResult<BuyDetailResponse>> buyDetailResult = new MutableLiveData<>();

    /**
     * Sends only the id. Calling it twice with the same buyId sends two requests, because nothing
     * here blocks a repeat while the first one is pending.
     */
    public void buyItem(long buyId) {
        ApiClient.getInstance().getService().buyItem(buyId).enqueue(new Callback<DataResult<BuyResponse>>() {
            @Override
            public void onFailure(Call<DataResult<BuyResponse>> call, Throwable t) {
                DataResult<BuyResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getBuyResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<BuyResponse>> call, Response<DataResult<BuyResponse>> response) {
                if (response.isSuccessful()) {
                    getBuyResult().setValue(response.body());
                } else {
                    // Any non-2xx status becomes retCd -1, the same code as a network failure, so
                    // observers cannot tell the two apart.
                    DataResult<BuyResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getBuyResult().setValue(dataResult);
                }
            }
        });

    }


    /**
     * Reads the details without touching buyResult, so the two fields can be observed
     * independently.
     */
    public void loadBuyDetail(long buyId) {

        ApiClient.getInstance().getService().getBuyDetail(buyId).enqueue(new Callback<DataResult<BuyDetailResponse>>() {
            @Override
            public void onFailure(Call<DataResult<BuyDetailResponse>> call, Throwable t) {
                DataResult<BuyDetailResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getBuyDetailResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<BuyDetailResponse>> call, Response<DataResult<BuyDetailResponse>> response) {
                if (response.isSuccessful()) {
                    getBuyDetailResult().setValue(response.body());
                } else {
                    DataResult<BuyDetailResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getBuyDetailResult().setValue(dataResult);
                }

            }
        });
    }

    public MutableLiveData<DataResult<BuyResponse>> getBuyResult() {
        return buyResult;
    }

    public MutableLiveData<DataResult<BuyDetailResponse>> getBuyDetailResult() {
        return buyDetailResult;
    }
}
