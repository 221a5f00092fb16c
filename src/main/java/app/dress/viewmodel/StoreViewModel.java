package app.dress.viewmodel;

import b.o.p;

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
    public p<DataResult<List<StoreGroup>>> storeGroups;
    public p<HashMap<Long, DataResult<StorePage>>> storePages;

    /**
     * Field initialisers run before the constructor body, so shareDetail is already set when
     * storeRepository is created. DressViewModel uses the same getInstance() call.
     */
    public final QiNiuTokenViewModel shareRepository = QiNiuTokenViewModel.getInstance();
    public p<DataResult<ShareDetail>> shareDetail = shareRepository.getShareData();

    public StoreViewModel() {
        this.storeRepository = new StoreRepository();
        this.storeGroups = this.storeRepository.getStoreGroupResult();
        this.storePages = this.storeRepository.getStorePageResult();
    }

    public p<DataResult<List<StoreGroup>>> getStoreGroups() {
        return this.storeGroups;
    }

    public p<DataResult<ShareDetail>> getShareDetail() {
        return this.shareDetail;
    }

    public p<HashMap<Long, DataResult<StorePage>>> getStorePages() {
        return this.storePages;
    }

    public void loadStoreGroups() {
        this.storeRepository.loadStoreGroups();
    }

    /**
     * In storePages the result is keyed by id alone. index is not part of the key, so two pages of
     * the same id cannot be told apart by key.
     */
    public void loadStorePage(long id, int index) {
        storeRepository.loadStorePage(id, index);
    }
}
