/*
 * Connects painting screens to a PaintingRepository for the painting catalogue and saved works,
 * and to a QiNiuTokenViewModel used for image uploads. The constructor copies five LiveData
 * holders out of these two objects, and the getters return them unchanged. Loading, paging,
 * deleting and saving works go to the painting repository. uploadImage goes to the upload object
 * with a QiNiuToken and the raw image bytes.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;

import app.dress.viewmodel2.PaintingRepository;
import app.dress.viewmodel2.QiNiuTokenViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class PaintingViewModel extends ViewModel {
    public MutableLiveData<DataResult<QiNiuTokenResponse>> qiniuTokenResult;
    /**
     * Both repositories are field initializers, which Java runs before the constructor body, so
     * they already exist when the constructor reads their holders.
     */
    public PaintingRepository paintingRepository = new PaintingRepository();
    public MutableLiveData<DataResult<PageResult<List<PaintingWork>>>> pagedWorksResult;
    public MutableLiveData<DataResult<PaintingWork>> deleteWorkResult;
    public MutableLiveData<DataResult<PaintingWork>> paintingWorkResult;
    public MutableLiveData<DataResult<List<Painting>>> paintingListResult;
    public QiNiuTokenViewModel uploadRepository = new QiNiuTokenViewModel();

    public PaintingViewModel() {
        this.pagedWorksResult = this.paintingRepository.getWorkPage();
        // deleteWorkResult is backed by the repository's work detail holder.
        this.deleteWorkResult = this.paintingRepository.getWorkDetail();
        this.paintingWorkResult = this.paintingRepository.getSavedWork();
        this.paintingListResult = this.paintingRepository.getPaintings();
        this.qiniuTokenResult = this.uploadRepository.getUploadData();
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getQiniuTokenResult() {
        return this.qiniuTokenResult;
    }

    public MutableLiveData<DataResult<PaintingWork>> getDeleteWorkResult() {
        return this.deleteWorkResult;
    }

    public MutableLiveData<DataResult<List<Painting>>> getPaintingList() {
        return this.paintingListResult;
    }

    public MutableLiveData<DataResult<PageResult<List<PaintingWork>>>> getPagedWorks() {
        return this.pagedWorksResult;
    }

    public MutableLiveData<DataResult<PaintingWork>> getPaintingWork() {
        return this.paintingWorkResult;
    }

    public void loadPaintings() {
        this.paintingRepository.loadPaintings();
    }

    /**
     * page and pageSize pass through unchanged to loadWorkPage, and neither is checked here.
     */
    public void loadPagedWorks(int page, int pageSize) {
        this.paintingRepository.loadWorkPage(page, pageSize);
    }

    public void deletePaintingWork(long id) {
        this.paintingRepository.deleteWork(id);
    }

    /**
     * status is an int passed along with the work unchanged; no validation happens here.
     */
    public void savePaintingWork(int status, PaintingWork work) {
        this.paintingRepository.saveWork(status, work);
    }

    /**
     * The token and byte array go to uploadFile unchanged; null or empty arrays are not rejected
     * here.
     */
    public void uploadImage(QiNiuToken token, byte[] imageData) {
        this.uploadRepository.uploadFile(token, imageData);
    }
}
