/*
 * Fronts a PresentRepository for present groups, a single present, rewards, paged present records
 * and present rankings. Five holders are taken from the repository in field initializers, and each
 * load or send method hands its argument to the matching repository call. Callers build
 * RequestPresent and RequestPresentRank objects, and these pass through untouched.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.PresentGroup;
import com.ralretro.gm.dress.entity.PresentRecord;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.request.RequestPresentRank;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.PresentRankResponse;

import app.dress.viewmodel2.PresentRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class PresentViewModel extends ViewModel {
    public PresentRepository repository = new PresentRepository();
    /**
     * These initializers run after repository is created on the line above; reordering them would
     * dereference null.
     */
    public MutableLiveData<DataResult<Present>> presentResult = this.repository.getPresent();
    public MutableLiveData<DataResult<List<PresentGroup>>> presentGroupResult = this.repository.getPresentGroups();
    public MutableLiveData<DataResult<List<Reward>>> rewardResult = this.repository.getRewards();
    public MutableLiveData<DataResult<PageResult<List<PresentRecord>>>> presentRecordResult = this.repository.getPresentRecords();
    public MutableLiveData<DataResult<PresentRankResponse>> presentRankResult = this.repository.getPresentRank();

    public MutableLiveData<DataResult<List<PresentGroup>>> getPresentGroupResult() {
        return this.presentGroupResult;
    }

    public MutableLiveData<DataResult<PresentRankResponse>> getPresentRankResult() {
        return this.presentRankResult;
    }

    public MutableLiveData<DataResult<PageResult<List<PresentRecord>>>> getPresentRecordResult() {
        return this.presentRecordResult;
    }

    public MutableLiveData<DataResult<List<Reward>>> getRewardResult() {
        return this.rewardResult;
    }

    public MutableLiveData<DataResult<Present>> getPresentResult() {
        return this.presentResult;
    }

    public void loadPresentGroups() {
        this.repository.loadPresentGroups();
    }

    public void loadPresentRank(RequestPresentRank requestPresentRank) {
        this.repository.loadPresentRank(requestPresentRank);
    }

    /**
     * page goes unchanged to the repository.
     */
    public void loadPresentRecords(int page) {
        this.repository.loadPresentRecords(page);
    }

    /**
     * presentId is forwarded to loadReceivedGifts without any check.
     */
    public void loadReceivedGifts(long presentId) {
        this.repository.loadReceivedGifts(presentId);
    }

    public void sendPresent(RequestPresent requestPresent) {
        this.repository.sendPresent(requestPresent);
    }
}
