/*
 * Holds dress-up screen state: LiveData bound once in the constructor to three repositories, plus
 * local state the UI fills in, namely fittingsData, ownedFittingIds, currentDress and
 * currentGroup. Load methods forward to a repository, while getAllFittings, getPositionMap,
 * hasNewFittings and getFittingsToBuy read fittingsData directly. fittingsData and dressData are
 * created lazily by getFittingsData and getDressData, so those getters must be called before
 * helpers that read the fields, or the helpers see null.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressFeedInfo;
import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;

import app.dress.viewmodel.DressGroupViewModel;
import app.dress.viewmodel.FittingViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DressViewModel extends ViewModel {
    public app.dress.viewmodel.DressViewModel dressRepository;

    // 所有装备
    public final LiveData<List<DressWithFittings>> dressesLiveData;

    public final LiveData<List<Dress>> dressListLiveData;

    // 饰品ids
    public List<Long> ownedFittingIds = new ArrayList<>();

    // 按部位缓存的饰品
    public MutableLiveData<HashMap<Integer, Fitting>> fittingsData;

    public MutableLiveData<List<Integer>> positionsData;

    public MutableLiveData<DataResult<QiNiuTokenResponse>> qiNiuTokenData;

    public MutableLiveData<DataResult<Dress>> dressActionData;

    public MutableLiveData<DataResult<List<DressSuit>>> suitsData;

    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> myFittingsData;

    /**
     * Three separate fitting-list LiveData exist: this one from dressRepository.getFittings,
     * fittingsDataD from dressRepository.getFittingsResult and fittingsDataB from
     * fittingRepository.getFittingsResult; observe the one fed by the load you call.
     */
    public MutableLiveData<DataResult<List<Fitting>>> fittingsDataC;

    public MutableLiveData<DataResult<DressFeedInfo>> feedInfoData;

    public MutableLiveData<DataResult<PageResult<List<Production>>>> productionsData;

    public MutableLiveData<DataResult> voidActionData;

    public MutableLiveData<DataResult<List<Fitting>>> fittingsDataD;

    public MutableLiveData<Dress> dressData;

    /**
     * Set only by changeDress and independent of dressData.
     */
    public Dress currentDress;

    // 所有主题分组
    public DressGroupViewModel dressGroupRepository;
    public final LiveData<List<DressGroup>> dressGroupsLiveData;

    // 相对应主题的所有饰品
    public FittingViewModel fittingRepository;
    public MutableLiveData<HashMap<Long, List<Fitting>>> fittingsByGroupData;

    /**
     * Set by getGroupFittings, not by setCurrentGroup.
     */
    public DressGroup currentGroup;

    public MutableLiveData<DataResult<List<Fitting>>> fittingsDataB;

    /**
     * getDressesByType, getShareDetail and getDresses are called but their return values are not
     * kept in fields.
     */
    public DressViewModel(){
        super();

        dressRepository = new app.dress.viewmodel.DressViewModel();
        dressRepository.getDressesByType();
        dressesLiveData = dressRepository.getFittingsOfDress();
        dressListLiveData = dressRepository.getLatestDresses();
        positionsData = dressRepository.getFittingIds();

        qiNiuTokenData = dressRepository.getQiniuToken();
        dressActionData = dressRepository.getDressDetail();
        suitsData = dressRepository.getSuits();
        myFittingsData = dressRepository.getMyFittings();
        dressRepository.getShareDetail();
        dressRepository.getDresses();
        fittingsDataC = dressRepository.getFittings();

        feedInfoData = dressRepository.getFeedInfo();
        productionsData = dressRepository.getProductPages();
        voidActionData = dressRepository.getCommonResult();
        fittingsDataD = dressRepository.getFittingsResult();

        dressGroupRepository = new DressGroupViewModel();
        dressGroupsLiveData = dressGroupRepository.getDressGroups();

        fittingRepository = new FittingViewModel();
        fittingsByGroupData = fittingRepository.getFittingsByDress();
        fittingsDataB = fittingRepository.getFittingsResult();
    }

    public void loadSuits() {
        dressRepository.loadSuits();
    }

    /**
     * Forwards to loadDresses. positionsData is bound to getFittingIds.
     */
    public void loadDresses() {
        dressRepository.loadDresses();
    }

    public void loadMyFittings() {
        dressRepository.loadMyFittings();
    }

    public void loadFeedInfo() {
        dressRepository.loadFeedInfo();
    }

    public void loadRandomFittings() {
        dressRepository.loadRandomFittings();
    }

    public void loadGuideFittings() {
        dressRepository.loadGuideFittings();
    }

    public void loadFittingList(long id) {
        fittingRepository.loadFittings(id);
    }

    public void saveDress(Dress dress) {
        dressRepository.saveDress(dress);
    }

    /* 获取所有饰品Item */
    public List<Fitting> getAllFittings() {
        // Copies the map's values into a new list, in HashMap iteration order; an empty list comes
        // back when the map has no value.
        List<Fitting> fittings = new ArrayList<>();
        HashMap<Integer, Fitting> fittingHashMap = fittingsData.getValue();
        if (fittingHashMap != null) {
            for (Fitting fitting : fittingHashMap.values()) {
                fittings.add(fitting);
            }
        }
        return fittings;
    }

    /* 拉取配饰 */
    public void loadProductions(long dressId, int page) {
        dressRepository.loadProductions(dressId, page);
    }

    public void loadDressGroups() {
        dressGroupRepository.refresh();
    }

    /* 获取缓存 position map */
    public HashMap<Integer, Long> getPositionMap() {
        // Entries whose fitting is null are skipped. Example: position 3 holding fitting id 42 and
        // position 5 holding null give the map 3 to 42.
        HashMap<Integer, Long> positionMap = new HashMap<>();
        if (fittingsData != null) {
            for (Map.Entry<Integer, Fitting> fit : fittingsData.getValue().entrySet()) {
                if (fit.getValue() != null) {
                    positionMap.put(fit.getKey(), fit.getValue().getId());
                }
            }
        }
        return positionMap;
    }

    /* 添加拥有的饰品缓存 */
    public void addFittings(List<Long> fittingIds) {
        // Duplicates are kept, and a null list throws, as ArrayList.addAll does.
        ownedFittingIds.addAll(fittingIds);
    }

    public void stickProduction(Production production) {
        dressRepository.stickProduction(production);
    }

    public DressGroup getCurrentGroup() {
        return currentGroup;
    }

    /**
     * Null is ignored; otherwise only the group's fittings are requested, and currentGroup keeps
     * its value.
     */
    public void setCurrentGroup(DressGroup dressGroup) {
        if (dressGroup == null) {
            return;
        }

        fittingRepository.loadFittingsByDress(dressGroup.getId());
    }

    /* 获取All Dress Fit数据 */
    public LiveData<List<DressWithFittings>> getDressesList() {
        return dressesLiveData;
    }

    public LiveData<List<Dress>> getDressList() {
        return dressListLiveData;
    }

    public Dress getLatestDress() {
        if (dressListLiveData != null && dressListLiveData.getValue() != null) {
            // The first element of the list is taken as the latest dress; null comes back while
            // the list has no value.
            return dressListLiveData.getValue().get(0);
        }
        return null;
    }

    public LiveData<List<DressGroup>> getDressGroupList() {
        return dressGroupsLiveData;
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getQiNiuTokenData() {
        return qiNiuTokenData;
    }

    public void fetchQiNiuToken(QiNiuToken token) {
        dressRepository.requestUploadToken(token);
    }

    public MutableLiveData<HashMap<Long, List<Fitting>>> getFittingsByGroupData() {
        return fittingsByGroupData;
    }

    /* 获取主题下的所有饰品 */
    public List<Fitting> getGroupFittings(DressGroup dressGroup) {
        // Records the group, then returns the cached list for its id if present; otherwise it
        // requests a load and returns null, so callers must observe fittingsByGroupData for the
        // result. Example: a cache holding groups 1 and 2 and a request for group 7 gives null
        // plus a load of 7.
        currentGroup = dressGroup;
        if (fittingsByGroupData.getValue() == null) {
            fittingRepository.loadFittingsByDress(dressGroup.getId());
            return null;
        }
        List<Fitting> fittings = fittingsByGroupData.getValue().get(dressGroup.getId());
        if (fittings == null) {
            fittingRepository.loadFittingsByDress(dressGroup.getId());
        }
        return fittings;
    }

    public MutableLiveData<DataResult<List<DressSuit>>> getSuitsData() {
        return suitsData;
    }

    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> getMyFittingsData() {
        return myFittingsData;
    }

    public MutableLiveData<DataResult<DressFeedInfo>> getFeedInfoData() {
        return feedInfoData;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsDataC() {
        return fittingsDataC;
    }

    public MutableLiveData<DataResult<PageResult<List<Production>>>> getProductionsData() {
        return productionsData;
    }

    public MutableLiveData<DataResult> getVoidActionData() {
        return voidActionData;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsDataD() {
        return fittingsDataD;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsDataB() {
        return fittingsDataB;
    }

    public MutableLiveData<Dress> getDressData() {
        // Created on first use with no value, so hasNewFittings returns false until this getter
        // has run.
        if (dressData == null) {
            dressData = new MutableLiveData<>();
        }
        return dressData;
    }

    /* 切换装备 */
    public void changeDress(Dress dress) {
        currentDress = dress;
    }

    public Dress getCurrentDress() {
        return currentDress;
    }

    /**
     * True when any fitting in fittingsData has an id missing from the dress's fitting items;
     * removed fittings do not count. If the dress has no items, the result is true whenever
     * fittingsData holds any fitting. Example: dress ids 1 and 2 with current ids 1 and 3 give
     * true, because 3 is missing.
     */
    public boolean hasNewFittings() {
        if (dressData == null) {
            return false;
        }

        Dress dress = dressData.getValue();
        if (dress != null && fittingsData != null && fittingsData.getValue() != null) {
            if (CollectionUtils.isEmpty(dress.getFittingItems())) {
                return CollectionUtils.isNotEmpty(fittingsData.getValue().values());
            }

            for (Fitting currentFitting : fittingsData.getValue().values()) {
                boolean hasTheSame = false;
                for (Fitting fitting : dress.getFittingItems()) {
                    if (currentFitting.getId() == fitting.getId()) {
                        hasTheSame = true;
                        break;
                    }
                }

                if (!hasTheSame) {
                    // 穿新饰品了吧
                    return true;
                }
            }
        }

        return false;
    }

    public MutableLiveData<DataResult<Dress>> getDressActionData() {
        return dressActionData;
    }

    public MutableLiveData<List<Integer>> getPositionsData() {
        return positionsData;
    }

    /**
     * Seeded with an empty map, so the value is non-null right after creation.
     */
    public MutableLiveData<HashMap<Integer, Fitting>> getFittingsData() {
        if (fittingsData == null) {
            fittingsData = new MutableLiveData<>();

            fittingsData.setValue(new HashMap<>());
        }
        return fittingsData;
    }

    /**
     * A fitting is listed only if it is not got, its id is absent from ownedFittingIds, and it has
     * a buy item. Example: fittings 4 and 6 not got, with 6 in ownedFittingIds, give only 4,
     * provided 4 has a buy item.
     */
    public ArrayList<Fitting> getFittingsToBuy() {
        ArrayList<Fitting> fittings = new ArrayList<>();
        if (fittingsData.getValue() != null) {
            for (Fitting fitting : fittingsData.getValue().values()) {
                // 未获得
                if (!fitting.isGot()) {
                    // A linear scan of ownedFittingIds for each fitting in the map.
                    if (ownedFittingIds.indexOf(fitting.getId()) < 0) {
                        if (fitting.getBuyItem() != null) {
                            fittings.add(fitting);
                        }
                    }
                }
            }
        }

        return fittings;
    }
}
