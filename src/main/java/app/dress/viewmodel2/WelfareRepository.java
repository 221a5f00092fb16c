/*
 * Drives the welfare and lucky-draw features with six request methods. Each enqueues one ApiClient
 * call and publishes its outcome into its own MutableLiveData holder, readable directly or through
 * a getter that returns the same instance. Success passes the server body through untouched. An
 * HTTP error status or a transport failure is replaced by a DataResult with retCd -1, so observers
 * branch on retCd. Holder names do not always match the service call behind them: claimReward uses
 * openPack, spinLuckyWheel uses luckDraw, and fetchWelfareList uses getWelfareInfo.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.Welfare;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.LuckyResponse;
import com.ralretro.gm.dress.entity.response.LuckyWheelResponse;
import com.ralretro.gm.dress.entity.response.WelfareResponse;

import app.dress.main.core.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelfareRepository {
    public androidx.lifecycle.MutableLiveData<DataResult<LuckyResponse>> luckyInfo = new androidx.lifecycle.MutableLiveData<>();
    /**
     * claimedReward and drawnReward share a type but are filled by different calls, claimReward
     * and doubleReward respectively, so an observer picks the holder that matches the action it
     * triggered.
     */
    public androidx.lifecycle.MutableLiveData<DataResult<Reward>> claimedReward = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<Reward>> drawnReward = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<LuckyWheelResponse>> luckyWheelInfo = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<List<Welfare>>> welfareList = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<WelfareResponse>> welfareInfo = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<DataResult<Reward>> getClaimedReward() {
        return claimedReward;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<LuckyResponse>> getLuckyInfo() {
        return luckyInfo;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<Reward>> getDrawnReward() {
        return drawnReward;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<LuckyWheelResponse>> getLuckyWheelInfo() {
        return luckyWheelInfo;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<WelfareResponse>> getWelfareInfo() {
        return welfareInfo;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<List<Welfare>>> getWelfareList() {
        return welfareList;
    }

    /**
     * code and count are forwarded unchanged to getDoubleReward; the reward goes to drawnReward,
     * and repeated calls overwrite it with whichever completes last.
     */
    public void doubleReward(long code, int count) {
        ApiClient.getInstance().getService().getDoubleReward(code, count).enqueue(new Callback<DataResult<Reward>>() {
            @Override
            public void onResponse(Call<DataResult<Reward>> call, Response<DataResult<Reward>> response) {
                if (response.isSuccessful()) {
                    drawnReward.setValue(response.body());
                } else {
                    // This placeholder sets only the return code, so observers check retCd before
                    // using a reward.
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    drawnReward.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Reward>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                drawnReward.setValue(result);
            }
        });
    }

    /**
     * Spins through luckDraw with no parameters; the outcome goes to luckyWheelInfo, a holder
     * separate from the luckyInfo that fetchLuckyInfo fills.
     */
    public void spinLuckyWheel() {
        ApiClient.getInstance().getService().luckDraw().enqueue(new Callback<DataResult<LuckyWheelResponse>>() {
            @Override
            public void onResponse(Call<DataResult<LuckyWheelResponse>> call, Response<DataResult<LuckyWheelResponse>> response) {
                if (response.isSuccessful()) {
                    luckyWheelInfo.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    luckyWheelInfo.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<LuckyWheelResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                luckyWheelInfo.setValue(result);
            }
        });
    }

    /**
     * Opens the pack for id through openPack and publishes the reward into claimedReward, which
     * only this method writes.
     */
    public void claimReward(long id) {
        ApiClient.getInstance().getService().openPack(id).enqueue(new Callback<DataResult<Reward>>() {
            @Override
            public void onResponse(Call<DataResult<Reward>> call, Response<DataResult<Reward>> response) {
                if (response.isSuccessful()) {
                    claimedReward.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    claimedReward.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Reward>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                claimedReward.setValue(result);
            }
        });
    }

    /**
     * type is passed unchanged to openWelfare; responses for every type land in welfareInfo, so
     * observers see whichever completes last.
     */
    public void openWelfare(int type) {
        ApiClient.getInstance().getService().openWelfare(type).enqueue(new Callback<DataResult<WelfareResponse>>() {
            @Override
            public void onResponse(Call<DataResult<WelfareResponse>> call, Response<DataResult<WelfareResponse>> response) {
                if (response.isSuccessful()) {
                    welfareInfo.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    welfareInfo.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<WelfareResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                welfareInfo.setValue(result);
            }
        });
    }

    /**
     * Reads the lucky-draw status into luckyInfo, which is written only here and is left alone by
     * spinLuckyWheel.
     */
    public void fetchLuckyInfo() {
        ApiClient.getInstance().getService().getLuckyInfo().enqueue(new Callback<DataResult<LuckyResponse>>() {
            @Override
            public void onResponse(Call<DataResult<LuckyResponse>> call, Response<DataResult<LuckyResponse>> response) {
                if (response.isSuccessful()) {
                    luckyInfo.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    luckyInfo.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<LuckyResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                luckyInfo.setValue(result);
            }
        });
    }

    /**
     * Although it calls getWelfareInfo, this fills welfareList, not welfareInfo; observers of
     * welfareInfo see only openWelfare results.
     */
    public void fetchWelfareList() {
        ApiClient.getInstance().getService().getWelfareInfo().enqueue(new Callback<DataResult<List<Welfare>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Welfare>>> call, Response<DataResult<List<Welfare>>> response) {
                if (response.isSuccessful()) {
                    welfareList.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    welfareList.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Welfare>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                welfareList.setValue(result);
            }
        });
    }

}
