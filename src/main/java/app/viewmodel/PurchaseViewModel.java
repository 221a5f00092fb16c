/*
 * Exposes purchase and share results to the UI. Buying goes through a BuyViewModel created for
 * each instance, while sharing uses a QiNiuTokenViewModel obtained through getInstance rather than
 * created here. Each method forwards its argument unchanged, and results come back through the
 * three LiveData stored in the constructor.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.QiNiuTokenViewModel;
import app.dress.viewmodel.BuyViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PurchaseViewModel extends ViewModel {
    public BuyViewModel purchaseRepository;
    public MutableLiveData<DataResult<BuyResponse>> buyData;
    public MutableLiveData<DataResult<BuyDetailResponse>> buyDetailData;

    public QiNiuTokenViewModel shareRepository;
    public MutableLiveData<DataResult<ShareDetail>> shareDetailData;

    public PurchaseViewModel() {
        super();
        purchaseRepository = new BuyViewModel();
        buyData = purchaseRepository.getBuyResult();
        buyDetailData = purchaseRepository.getBuyDetailResult();

        // Unlike purchaseRepository, this repository comes from getInstance, so this ViewModel
        // does not construct it.
        shareRepository = QiNiuTokenViewModel.getInstance();
        shareDetailData = shareRepository.getShareData();
    }

    /* 购买饰品 */
    public void loadBuyDetail(long itemId) {
        // Requests the detail for an item id; buyItem is the call that makes the purchase.
        purchaseRepository.loadBuyDetail(itemId);
    }

    /**
     * Forwards to buyItem on the purchase repository, not to the share repository.
     */
    public void buyItem(long itemId) {
        purchaseRepository.buyItem(itemId);
    }

    public MutableLiveData<DataResult<BuyResponse>> getBuyData() {
        return buyData;
    }

    public MutableLiveData<DataResult<BuyDetailResponse>> getBuyDetailData() {
        return buyDetailData;
    }

    public MutableLiveData<DataResult<ShareDetail>> getShareDetailData() {
        return shareDetailData;
    }

    /* 保存分享信息 */
    public void saveShareDetail(ShareDetail shareDetail) {
        // Hands the ShareDetail unchanged to submitShare on the share repository; the outcome is
        // read through getShareDetailData.
        shareRepository.submitShare(shareDetail);
    }
}
