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

import b.o.p;
import b.o.x;

import java.util.List;

/**
 * Five holders from one PresentRepository, read in field order right after it is created; moving
 * the repository field lower leaves them reading null.
 */
public class PresentViewModel extends x {
    public PresentRepository repository = new PresentRepository();
    public p<DataResult<Present>> presentResult = this.repository.getPresent();
    public p<DataResult<List<PresentGroup>>> presentGroupResult = this.repository.getPresentGroups();
    public p<DataResult<List<Reward>>> rewardResult = this.repository.getRewards();
    public p<DataResult<PageResult<List<PresentRecord>>>> presentRecordResult = this.repository.getPresentRecords();
    public p<DataResult<PresentRankResponse>> presentRankResult = this.repository.getPresentRank();

    public p<DataResult<List<PresentGroup>>> getPresentGroupResult() {
        return this.presentGroupResult;
    }

    public p<DataResult<PresentRankResponse>> getPresentRankResult() {
        return this.presentRankResult;
    }

    public p<DataResult<PageResult<List<PresentRecord>>>> getPresentRecordResult() {
        return this.presentRecordResult;
    }

    public p<DataResult<List<Reward>>> getRewardResult() {
        return this.rewardResult;
    }

    public p<DataResult<Present>> getPresentResult() {
        return this.presentResult;
    }

    public void loadPresentGroups() {
        this.repository.loadPresentGroups();
    }

    /**
     * The request object is forwarded as given; null is not rejected here.
     */
    public void loadPresentRank(RequestPresentRank requestPresentRank) {
        this.repository.loadPresentRank(requestPresentRank);
    }

    /**
     * The page number is not checked; zero or negative values reach the repository.
     */
    public void loadPresentRecords(int page) {
        this.repository.loadPresentRecords(page);
    }

    public void loadReceivedGifts(long presentId) {
        this.repository.loadReceivedGifts(presentId);
    }

    public void sendPresent(RequestPresent requestPresent) {
        this.repository.sendPresent(requestPresent);
    }
}
