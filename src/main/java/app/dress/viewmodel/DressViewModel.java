/*
 * Gathers the dress screen's data sources in one place: two DAO queries for the current user, a
 * set of result LiveData taken from an app.dress.viewmodel2.DressViewModel, and share and
 * upload-token results from QiNiuTokenViewModel. Each load or save method only forwards to the
 * matching repository, and results arrive later on the LiveData fields, so callers observe a field
 * first and then call the load. Field initializers fill every field, and they run in declaration
 * order when the object is built.
 */
package app.dress.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressFeedInfo;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.dao.DressDao;
import app.dress.viewmodel2.QiNiuTokenViewModel;

import app.manager.UserManager;

import java.util.List;

public class DressViewModel {

    /**
     * Declared first because the next two initializers call it; Java runs field initializers top
     * to bottom, so moving this lower would leave it null there.
     */
    public DressDao dressDao = DressDatabase.getInstance().getDressDao();
    public app.dress.viewmodel2.DressViewModel dressRepository = new app.dress.viewmodel2.DressViewModel();
    /**
     * The user id is read once at construction, so these two queries keep following that id even
     * if UserManager later holds a different user; the second arguments 2 and 1 are passed through
     * unchanged.
     */
    public LiveData<List<Dress>> dressesByType = this.dressDao.loadDresses(UserManager.getInstance().getUserId(), 2);
    public LiveData<List<DressWithFittings>> fittingsOfDress = dressDao.loadDressesWithFittings(UserManager.getInstance().getUserId(), 1);
    /**
     * From here on, each field is a reference to a LiveData owned by dressRepository, so it must
     * be declared after dressRepository for the same ordering reason.
     */
    public MutableLiveData<List<Integer>> fittingIds = dressRepository.getPositions();
    public LiveData<List<Dress>> latestDresses = dressRepository.getDresses();
    public MutableLiveData<DataResult<Dress>> dressDetail = dressRepository.getDressResult();
    public MutableLiveData<DataResult<List<DressSuit>>> suits = dressRepository.getSuits();
    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> myFittings = dressRepository.getMyFittings();
    public MutableLiveData<DataResult<List<Dress>>> dresses = dressRepository.getDressList();
    public MutableLiveData<DataResult<List<Fitting>>> fittings = dressRepository.getFittings();
    public MutableLiveData<DataResult<DressFeedInfo>> feedInfo = dressRepository.getFeedInfo();
    public MutableLiveData<DataResult<PageResult<List<Production>>>> productPages = dressRepository.getProductions();
    public MutableLiveData<DataResult> commonResult = dressRepository.getStatus();
    public MutableLiveData<DataResult<List<Fitting>>> fittingsResult = dressRepository.getFittingHistory();

    /**
     * The two fields below read from shareRepository, so they must stay after this line; it is
     * obtained through getInstance rather than created with new.
     */
    public QiNiuTokenViewModel shareRepository = QiNiuTokenViewModel.getInstance();
    public MutableLiveData<DataResult<QiNiuTokenResponse>> qiniuToken = shareRepository.getTokenData();
    public MutableLiveData<DataResult<ShareDetail>> shareDetail = shareRepository.getShareData();

    public LiveData<List<Dress>> getLatestDresses() {
        return latestDresses;
    }

    public MutableLiveData<List<Integer>> getFittingIds() {
        return fittingIds;
    }

    public LiveData<List<Dress>> getDressesByType() {
        return dressesByType;
    }

    /**
     * The token comes back on qiniuToken, not as a return value.
     */
    public void requestUploadToken(QiNiuToken qiNiuToken) {
        shareRepository.fetchToken(qiNiuToken);
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getQiniuToken() {
        return qiniuToken;
    }

    public MutableLiveData<DataResult<List<DressSuit>>> getSuits() {
        return suits;
    }

    public MutableLiveData<DataResult<DressFeedInfo>> getFeedInfo() {
        return feedInfo;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittings() {
        return fittings;
    }

    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> getMyFittings() {
        return myFittings;
    }

    public MutableLiveData<DataResult<PageResult<List<Production>>>> getProductPages() {
        return productPages;
    }

    public MutableLiveData<DataResult> getCommonResult() {
        return commonResult;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsResult() {
        return fittingsResult;
    }

    public MutableLiveData<DataResult<ShareDetail>> getShareDetail() {
        return shareDetail;
    }

    public MutableLiveData<DataResult<List<Dress>>> getDresses() {
        return dresses;
    }

    public MutableLiveData<DataResult<Dress>> getDressDetail() {
        return dressDetail;
    }

    public LiveData<List<DressWithFittings>> getFittingsOfDress() {
        return fittingsOfDress;
    }

    /**
     * Like the other forwarding methods below, this returns before any work finishes; outcomes
     * appear on the LiveData fields taken from dressRepository.
     */
    public void stickProduction(Production production) {
        dressRepository.stickProduction(production);
    }

    public void loadDresses() {
        dressRepository.loadDresses();
    }

    public void loadSuits() {
        dressRepository.loadSuits();
    }

    public void loadFeedInfo() {
        dressRepository.loadFeedInfo();
    }

    public void loadGuideFittings() {
        dressRepository.loadGuideFittings();
    }

    public void loadMyFittings() {
        dressRepository.loadMyFittings();
    }

    /**
     * dressId and pageNum are passed through unchanged; paged results appear on productPages.
     */
    public void loadProductions(long dressId, int pageNum) {
        dressRepository.loadProductions(dressId, pageNum);
    }

    public void loadRandomFittings() {
        dressRepository.loadRandomFittings();
    }

    public void saveDress(Dress dress) {
        dressRepository.saveDress(dress);
    }
}
