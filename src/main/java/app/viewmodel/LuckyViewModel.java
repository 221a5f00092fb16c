/*
 * Fronts a WelfareRepository for the lucky draw, lucky wheel and welfare screens. Six LiveData
 * holders are taken from the repository in field initializers, and the getters return them
 * unchanged. Each action method forwards its arguments to one repository call, so this class sets
 * no values itself. LiveData hands the latest value to observers that subscribe later.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.Welfare;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.LuckyResponse;
import com.ralretro.gm.dress.entity.response.LuckyWheelResponse;
import com.ralretro.gm.dress.entity.response.WelfareResponse;

import app.dress.viewmodel2.WelfareRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class LuckyViewModel extends ViewModel {
    public WelfareRepository repository = new WelfareRepository();
    /**
     * These initializers depend on repository above them; Java runs them top to bottom, so moving
     * one above repository would dereference null.
     */
    public MutableLiveData<DataResult<Reward>> rewardResult = this.repository.getClaimedReward();
    public MutableLiveData<DataResult<LuckyResponse>> luckyResult = this.repository.getLuckyInfo();
    public MutableLiveData<DataResult<Reward>> luckyRewardResult = this.repository.getDrawnReward();
    public MutableLiveData<DataResult<LuckyWheelResponse>> luckyWheelResult = this.repository.getLuckyWheelInfo();
    public MutableLiveData<DataResult<WelfareResponse>> welfareResult = this.repository.getWelfareInfo();
    public MutableLiveData<DataResult<List<Welfare>>> welfareListResult = this.repository.getWelfareList();

    public MutableLiveData<DataResult<Reward>> getRewardResult() {
        return this.rewardResult;
    }

    public MutableLiveData<DataResult<LuckyResponse>> getLuckyResult() {
        return this.luckyResult;
    }

    public MutableLiveData<DataResult<Reward>> getLuckyRewardResult() {
        return this.luckyRewardResult;
    }

    public MutableLiveData<DataResult<LuckyWheelResponse>> getLuckyWheelResult() {
        return this.luckyWheelResult;
    }

    public MutableLiveData<DataResult<WelfareResponse>> getWelfareResult() {
        return this.welfareResult;
    }

    public MutableLiveData<DataResult<List<Welfare>>> getWelfareListResult() {
        return this.welfareListResult;
    }

    /**
     * luckyId and count pass through unchanged with no range check, so a zero or negative count
     * reaches the repository as given.
     */
    public void doubleReward(long luckyId, int count) {
        this.repository.doubleReward(luckyId, count);
    }

    public void spinLuckyWheel() {
        this.repository.spinLuckyWheel();
    }

    /**
     * The id is forwarded unchanged to the repository's claimReward.
     */
    public void claimReward(long id) {
        this.repository.claimReward(id);
    }

    /**
     * The int type code is passed through as is; its meaning is settled in the repository.
     */
    public void openWelfare(int type) {
        this.repository.openWelfare(type);
    }

    /**
     * loadLuckyInfo and loadWelfareList call the repository's fetch methods, which have different
     * names.
     */
    public void loadLuckyInfo() {
        this.repository.fetchLuckyInfo();
    }

    public void loadWelfareList() {
        this.repository.fetchWelfareList();
    }
}
