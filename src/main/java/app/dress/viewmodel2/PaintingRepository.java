/*
 * Wraps four painting requests: the template list, a page of works, saving a work and deleting
 * one. Each is enqueued asynchronously and its outcome is pushed to a LiveData: loadPaintings
 * fills paintings, loadWorkPage fills workPage, saveWork fills savedWork and deleteWork fills
 * workDetail. Every failure, whether from the network or an HTTP status, is published as a new
 * DataResult with retCd -1. Any 2xx body is passed through untouched, even when its result is
 * null. The getters return the same objects as the public fields, so callers can observe either.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaintingRepository {

    public MutableLiveData<DataResult<List<Painting>>> paintings = new MutableLiveData<>();

    public MutableLiveData<DataResult<PageResult<List<PaintingWork>>>> workPage
            = new MutableLiveData<>();

    /**
     * Only deleteWork writes here, so in this class the channel reports the outcome of a deletion.
     */
    public MutableLiveData<DataResult<PaintingWork>> workDetail = new MutableLiveData<>();

    public MutableLiveData<DataResult<PaintingWork>> getWorkDetail() {
        return workDetail;
    }

    public MutableLiveData<DataResult<List<Painting>>> getPaintings() {
        return paintings;
    }

    public MutableLiveData<DataResult<PageResult<List<PaintingWork>>>> getWorkPage() {
        return workPage;
    }

    /**
     * Written only by saveWork.
     */
    public MutableLiveData<DataResult<PaintingWork>> savedWork = new MutableLiveData<>();

    public MutableLiveData<DataResult<PaintingWork>> getSavedWork() {
        return savedWork;
    }

    public void loadPaintings() {
        // The string "ptemplate" is a fixed argument sent on every call, so no caller input
        // changes what is requested.
        ApiClient.getInstance().getService().getPaintingsByName("ptemplate").enqueue(
                new Callback<DataResult<List<Painting>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<Painting>>> call, Throwable t) {
                        DataResult<List<Painting>> result = new DataResult<>();
                        result.setRetCd(-1);
                        paintings.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<Painting>>> call,
                            Response<DataResult<List<Painting>>> response
                    ) {

                        if (response.isSuccessful()) {
                            paintings.setValue(response.body());
                        } else {
                            DataResult<List<Painting>> result = new DataResult<>();
                            result.setRetCd(-1);
                            paintings.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * pageNum and pageSize go straight to the service without checks. Overlapping calls race, and
     * the callback that arrives last decides workPage.
     */
    public void loadWorkPage(int pageNum, int pageSize) {
        ApiClient.getInstance().getService().getPaintingWorks(pageNum, pageSize).enqueue(
                new Callback<DataResult<PageResult<List<PaintingWork>>>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<PageResult<List<PaintingWork>>>> call,
                            Throwable t
                    ) {
                        DataResult<PageResult<List<PaintingWork>>> result = new DataResult<>();
                        result.setRetCd(-1);
                        workPage.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PageResult<List<PaintingWork>>>> call,
                            Response<DataResult<PageResult<List<PaintingWork>>>> response
                    ) {
                        if (response.isSuccessful()) {
                            workPage.setValue(response.body());
                        } else {
                            DataResult<PageResult<List<PaintingWork>>> result = new DataResult<>();
                            result.setRetCd(-1);
                            workPage.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * ptemplateId and work are sent as given. The server's reply, not the work argument, becomes
     * the value of savedWork, so observers see the server's copy.
     */
    public void saveWork(int ptemplateId, PaintingWork work) {
        ApiClient.getInstance().getService().savePaintingWork(ptemplateId, work).enqueue(
                new Callback<DataResult<PaintingWork>>() {
                    @Override
                    public void onFailure(Call<DataResult<PaintingWork>> call, Throwable t) {
                        DataResult<PaintingWork> result = new DataResult<>();
                        result.setRetCd(-1);
                        savedWork.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PaintingWork>> call,
                            Response<DataResult<PaintingWork>> response
                    ) {
                        if (response.isSuccessful()) {
                            savedWork.setValue(response.body());
                        } else {
                            DataResult<PaintingWork> result = new DataResult<>();
                            result.setRetCd(-1);
                            savedWork.setValue(result);
                        }
                    }
                }
        );
    }

    /**
     * Delivers into workDetail instead of a dedicated channel. An observer of getWorkDetail
     * therefore receives the deletion outcome, including retCd -1 on failure.
     */
    public void deleteWork(long id) {
        ApiClient.getInstance().getService().deletePaintingWork(id).enqueue(
                new Callback<DataResult<PaintingWork>>() {
                    @Override
                    public void onFailure(Call<DataResult<PaintingWork>> call, Throwable t) {
                        DataResult<PaintingWork> result = new DataResult<>();
                        result.setRetCd(-1);
                        workDetail.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PaintingWork>> call,
                            Response<DataResult<PaintingWork>> response
                    ) {
                        if (response.isSuccessful()) {
                            workDetail.setValue(response.body());
                        } else {
                            DataResult<PaintingWork> result = new DataResult<>();
                            result.setRetCd(-1);
                            workDetail.setValue(result);
                        }
                    }
                }
        );
    }
}
