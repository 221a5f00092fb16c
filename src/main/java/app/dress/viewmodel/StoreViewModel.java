/*
 * Backs a store screen: it forwards group and page loads to its own StoreRepository and exposes
 * that repository's LiveData. It also exposes share details from
 * QiNiuTokenViewModel.getInstance(). Callers observe storeGroups or storePages, then call a load
 * method.
 */
package app.dress.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.QiNiuTokenViewModel;
import app.dress.viewmodel2.StoreRepository;

import java.util.HashMap;
import java.util.List;

public class StoreViewModel {

    public StoreRepository storeRepository;
    public MutableLiveData<DataResult<List<StoreGroup>>> storeGroups;
    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> storePages;

    /**
     * Field initializers run before the constructor body, so shareDetail below can read from this;
     * DressViewModel takes its shareDetail from the same getInstance call.
     */
    public final QiNiuTokenViewModel shareRepository = QiNiuTokenViewModel.getInstance();
    public MutableLiveData<DataResult<ShareDetail>> shareDetail = shareRepository.getShareData();

    public StoreViewModel() {
        this.storeRepository = new StoreRepository();
        this.storeGroups = this.storeRepository.getStoreGroupResult();
        this.storePages = this.storeRepository.getStorePageResult();
    }

    public MutableLiveData<DataResult<List<StoreGroup>>> getStoreGroups() {
        return this.storeGroups;
    }

    public MutableLiveData<DataResult<ShareDetail>> getShareDetail() {
        return this.shareDetail;
    }

    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> getStorePages() {
        return this.storePages;
    }

    public void loadStoreGroups() {
        this.storeRepository.loadStoreGroups();
    }

    /**
     * Each call replaces storePages with a map holding only this id's entry, so an observer that
     * shows several stores must keep its own copy of earlier pages.
     */
    public void loadStorePage(long id, int index) {
        storeRepository.loadStorePage(id, index);
    }
}
