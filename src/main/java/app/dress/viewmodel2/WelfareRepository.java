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

/**
 * There are six independent holders, one per endpoint, and each fetch writes only to its own. All
 * follow the same rule: the 2xx body as sent, otherwise a new DataResult with retCd -1.
 */
public class WelfareRepository {
    public b.o.p<DataResult<LuckyResponse>> luckyInfo = new b.o.p<>();
    public b.o.p<DataResult<Reward>> claimedReward = new b.o.p<>();
    public b.o.p<DataResult<Reward>> drawnReward = new b.o.p<>();
    public b.o.p<DataResult<LuckyWheelResponse>> luckyWheelInfo = new b.o.p<>();
    public b.o.p<DataResult<List<Welfare>>> welfareList = new b.o.p<>();
    public b.o.p<DataResult<WelfareResponse>> welfareInfo = new b.o.p<>();

    public b.o.p<DataResult<Reward>> getClaimedReward() {
        return claimedReward;
    }

    public b.o.p<DataResult<LuckyResponse>> getLuckyInfo() {
        return luckyInfo;
    }

    public b.o.p<DataResult<Reward>> getDrawnReward() {
        return drawnReward;
    }

    public b.o.p<DataResult<LuckyWheelResponse>> getLuckyWheelInfo() {
        return luckyWheelInfo;
    }

    public b.o.p<DataResult<WelfareResponse>> getWelfareInfo() {
        return welfareInfo;
    }

    public b.o.p<DataResult<List<Welfare>>> getWelfareList() {
        return welfareList;
    }

    /**
     * code and count are forwarded to the server unchanged. No range check happens here, so a zero
     * or negative count reaches the server as is.
     */
    public void doubleReward(long code, int count) {
        ApiClient.getInstance().getService().getDoubleReward(code, count).enqueue(new Callback<DataResult<Reward>>() {
            @Override
            public void onResponse(Call<DataResult<Reward>> call, Response<DataResult<Reward>> response) {
                if (response.isSuccessful()) {
                    drawnReward.k(response.body());
                } else {
                    // A failed draw still emits a value, so whatever waits on drawnReward always
                    // gets an answer, success or error.
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    drawnReward.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Reward>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                drawnReward.k(result);
            }
        });
    }

    public void spinLuckyWheel() {
        ApiClient.getInstance().getService().luckDraw().enqueue(new Callback<DataResult<LuckyWheelResponse>>() {
            @Override
            public void onResponse(Call<DataResult<LuckyWheelResponse>> call, Response<DataResult<LuckyWheelResponse>> response) {
                if (response.isSuccessful()) {
                    luckyWheelInfo.k(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    luckyWheelInfo.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<LuckyWheelResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                luckyWheelInfo.k(result);
            }
        });
    }

    /**
     * Claims for different ids share claimedReward, and the result does not name the id, so
     * overlapping claims can only be told apart by arrival order. Draws go to drawnReward, so a
     * draw and a claim never overwrite each other.
     */
    public void claimReward(long id) {
        ApiClient.getInstance().getService().openPack(id).enqueue(new Callback<DataResult<Reward>>() {
            @Override
            public void onResponse(Call<DataResult<Reward>> call, Response<DataResult<Reward>> response) {
                if (response.isSuccessful()) {
                    claimedReward.k(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    claimedReward.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Reward>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                claimedReward.k(result);
            }
        });
    }

    /**
     * Replies for every type land in welfareInfo, so after fetching two types only the
     * later-arriving one remains.
     */
    public void openWelfare(int type) {
        ApiClient.getInstance().getService().openWelfare(type).enqueue(new Callback<DataResult<WelfareResponse>>() {
            @Override
            public void onResponse(Call<DataResult<WelfareResponse>> call, Response<DataResult<WelfareResponse>> response) {
                if (response.isSuccessful()) {
                    welfareInfo.k(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    welfareInfo.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<WelfareResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                welfareInfo.k(result);
            }
        });
    }

    public void fetchLuckyInfo() {
        ApiClient.getInstance().getService().getLuckyInfo().enqueue(new Callback<DataResult<LuckyResponse>>() {
            @Override
            public void onResponse(Call<DataResult<LuckyResponse>> call, Response<DataResult<LuckyResponse>> response) {
                if (response.isSuccessful()) {
                    luckyInfo.k(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    luckyInfo.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<LuckyResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                luckyInfo.k(result);
            }
        });
    }

    /**
     * welfareList and welfareInfo are filled by different endpoints, and neither fetch writes to
     * the other's holder.
     */
    public void fetchWelfareList() {
        ApiClient.getInstance().getService().getWelfareInfo().enqueue(new Callback<DataResult<List<Welfare>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Welfare>>> call, Response<DataResult<List<Welfare>>> response) {
                if (response.isSuccessful()) {
                    welfareList.k(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    welfareList.k(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Welfare>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                welfareList.k(result);
            }
        });
    }

}
