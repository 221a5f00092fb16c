/*
 * Fronts a repository class that is also named StoreViewModel, from package app.dress.viewmodel,
 * which is why it is written with its full name. Store groups and store pages are exposed as
 * LiveData, and the screen's selected group id is kept here.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.response.DataResult;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

public class StoreViewModel extends ViewModel {
    public app.dress.viewmodel.StoreViewModel storeRepository;
    public MutableLiveData<DataResult<List<StoreGroup>>> storeGroupResult;
    /**
     * Pages are kept in one map keyed by group id, so a single holder carries a page result for
     * each group.
     */
    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> storePageResult;
    /**
     * Defaults to 0 until it is set. It is an int, whereas loadStorePage takes a long groupId.
     */
    public int selectedGroupId;

    public StoreViewModel() {
        this.storeRepository = new app.dress.viewmodel.StoreViewModel();
        this.storeGroupResult = this.storeRepository.getStoreGroups();
        this.storePageResult = this.storeRepository.getStorePages();
        this.storeRepository.getShareDetail();
    }

    public MutableLiveData<DataResult<List<StoreGroup>>> getStoreGroupResult() {
        return this.storeGroupResult;
    }

    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> getStorePageResult() {
        return this.storePageResult;
    }

    public int getSelectedGroupId() {
        return this.selectedGroupId;
    }

    public void setSelectedGroupId(int selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }

    public void loadStoreGroups() {
        this.storeRepository.loadStoreGroups();
    }

    public void loadStorePage(long groupId, int page) {
        this.storeRepository.loadStorePage(groupId, page);
    }
}
