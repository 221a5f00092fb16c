/*
 * Handles gift-related requests: gift groups, a weekly rank, pages of received-gift records, the
 * rewards behind one record, and sending a gift. Each method enqueues one ApiClient call and, when
 * it completes, writes to exactly one LiveData of its own. Results are therefore read by observing
 * the matching getter, not from the method itself. Transport failures and non-2xx replies both
 * become a new DataResult with retCd -1, while a 2xx body is published unchanged. Overlapping
 * calls to the same method race on their shared LiveData, and the last callback to arrive wins.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.PresentGroup;
import com.ralretro.gm.dress.entity.PresentRecord;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.request.RequestPresentRank;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.PresentRankResponse;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresentRepository {

    public MutableLiveData<DataResult<List<PresentGroup>>> presentGroups = new MutableLiveData<>();

    public MutableLiveData<DataResult<Present>> present = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<Reward>>> rewards = new MutableLiveData<>();

    /**
     * Holds one page at a time. Each loadPresentRecords result replaces the previous page instead
     * of appending to it, so collecting several pages is left to observers.
     */
    public MutableLiveData<DataResult<PageResult<List<PresentRecord>>>> presentRecords = new MutableLiveData<>();

    /**
     * Written only by loadPresentRank.
     */
    public MutableLiveData<DataResult<PresentRankResponse>> presentRank = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<PresentGroup>>> getPresentGroups() {
        return presentGroups;
    }

    public MutableLiveData<DataResult<PresentRankResponse>> getPresentRank() {
        return presentRank;
    }

    public MutableLiveData<DataResult<PageResult<List<PresentRecord>>>> getPresentRecords() {
        return presentRecords;
    }

    public MutableLiveData<DataResult<List<Reward>>> getRewards() {
        return rewards;
    }

    public MutableLiveData<DataResult<Present>> getPresent() {
        return present;
    }

    public void loadPresentGroups() {
        ApiClient.getInstance().getService().getGiftGroups().enqueue(
                new Callback<DataResult<List<PresentGroup>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<PresentGroup>>> call, Throwable t) {
                        DataResult<List<PresentGroup>> result = new DataResult<>();
                        result.setRetCd(-1);
                        presentGroups.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<PresentGroup>>> call,
                            Response<DataResult<List<PresentGroup>>> response) {
                        if (response.isSuccessful()) {
                            presentGroups.setValue(response.body());
                        } else {
                            DataResult<List<PresentGroup>> result = new DataResult<>();
                            result.setRetCd(-1);
                            presentGroups.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * request must not be null, because its week, action and targetUid are read before the call is
     * built. They are sent as three separate parameters, not as one object.
     */
    public void loadPresentRank(RequestPresentRank request) {
        ApiClient.getInstance().getService().getPresentRank(
                request.getWeek(),
                request.getAction(),
                request.getTargetUid()
        ).enqueue(
                new Callback<DataResult<PresentRankResponse>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<PresentRankResponse>> call,
                            Throwable t
                    ) {
                        DataResult<PresentRankResponse> result = new DataResult<>();
                        result.setRetCd(-1);
                        presentRank.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PresentRankResponse>> call,
                            Response<DataResult<PresentRankResponse>> response
                    ) {
                        // A 2xx reply is published as it is, so observers must check the result as
                        // well as retCd.
                        if (response.isSuccessful()) {
                            presentRank.setValue(response.body());
                        } else {
                            DataResult<PresentRankResponse> result = new DataResult<>();
                            result.setRetCd(-1);
                            presentRank.setValue(result);
                        }

                    }
                }
        );
    }

    /**
     * Only a page number is sent from here; no page size is passed.
     */
    public void loadPresentRecords(int page) {
        ApiClient.getInstance().getService().getReceivedGiftDetails(page).enqueue(
                new Callback<DataResult<PageResult<List<PresentRecord>>>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<PageResult<List<PresentRecord>>>> call,
                            Throwable t
                    ) {
                        DataResult<PageResult<List<PresentRecord>>> result = new DataResult<>();
                        result.setRetCd(-1);
                        presentRecords.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PageResult<List<PresentRecord>>>> call,
                            Response<DataResult<PageResult<List<PresentRecord>>>> response
                    ) {
                        if (response.isSuccessful()) {
                            presentRecords.setValue(response.body());
                        } else {
                            DataResult<PageResult<List<PresentRecord>>> result = new DataResult<>();
                            result.setRetCd(-1);
                            presentRecords.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * The outcome goes to rewards, not to presentRecords, even though the id refers to a received
     * gift.
     */
    public void loadReceivedGifts(long id) {
        ApiClient.getInstance().getService().getReceivedGifts(id).enqueue(
                new Callback<DataResult<List<Reward>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<Reward>>> call, Throwable t) {
                        DataResult<List<Reward>> result = new DataResult<>();
                        result.setRetCd(-1);
                        rewards.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<Reward>>> call,
                            Response<DataResult<List<Reward>>> response
                    ) {
                        if (response.isSuccessful()) {
                            rewards.setValue(response.body());
                        } else {
                            DataResult<List<Reward>> result = new DataResult<>();
                            result.setRetCd(-1);
                            rewards.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * The whole request object is sent. The server's Present reply, or retCd -1 on failure, lands
     * in present.
     */
    public void sendPresent(RequestPresent request) {
        ApiClient.getInstance().getService().sendGift(request).enqueue(
                new Callback<DataResult<Present>>() {
                    @Override
                    public void onFailure(Call<DataResult<Present>> call, Throwable t) {
                        DataResult<Present> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        present.setValue(dataResult);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<Present>> call,
                            Response<DataResult<Present>> response
                    ) {
                        if (response.isSuccessful()) {
                            present.setValue(response.body());
                        } else {
                            DataResult<Present> dataResult = new DataResult<>();
                            dataResult.setRetCd(-1);
                            present.setValue(dataResult);
                        }
                    }
                }
        );
    }
}
