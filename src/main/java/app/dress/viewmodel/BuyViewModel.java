/*
 * Gives the UI purchase actions and their results. It forwards buyItem and loadBuyDetail to an
 * app.dress.viewmodel2.BuyViewModel and exposes that object's own result LiveData, so observers
 * see whatever it publishes.
 */
package app.dress.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;


public class BuyViewModel {

    public app.dress.viewmodel2.BuyViewModel repository;
    public MutableLiveData<DataResult<BuyResponse>> buyResult;
    public MutableLiveData<DataResult<BuyDetailResponse>> buyDetailResult;

    public BuyViewModel() {
        this.repository = new app.dress.viewmodel2.BuyViewModel();
        // Both LiveData fields are taken once from the repository here; if repository were
        // replaced later, they would still point at the old object's results.
        this.buyResult = this.repository.getBuyResult();
        this.buyDetailResult = this.repository.getBuyDetailResult();
    }

    public MutableLiveData<DataResult<BuyResponse>> getBuyResult() {
        return buyResult;
    }

    public MutableLiveData<DataResult<BuyDetailResponse>> getBuyDetailResult() {
        return buyDetailResult;
    }

    public void buyItem(long id) {
        repository.buyItem(id);
    }

    public void loadBuyDetail(long id) {
        repository.loadBuyDetail(id);
    }
}
