/*
 * Downloads dress groups from the API and stores them in the local dress database, without
 * exposing anything to observers. loadDressGroups enqueues the request, and on a 2xx reply it
 * passes the body's result list to cacheGroups. cacheGroups drops a null list and otherwise hands
 * the write to DressDatabase.executor, so the DAO call runs off the callback thread. Non-2xx
 * replies and failures are ignored, leaving the stored groups as they were.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.main.core.net.ApiClient;
import app.dress.dao.DressGroupDao;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressGroupViewModel {

    /**
     * Taken once from the DressDatabase singleton in the constructor and reused for every save.
     */
    public DressGroupDao dressGroupDao;

    public DressGroupViewModel() {
        this.dressGroupDao = DressDatabase.getInstance().getDressGroupDao();
    }

    /**
     * Called only from the executor task in cacheGroups, so the DAO write runs on
     * DressDatabase.executor rather than on the callback thread.
     */
    private void insertGroups(List<DressGroup> groups) {
        this.dressGroupDao.saveDressGroups(groups);
    }

    public void loadDressGroups() {

        ApiClient.getInstance()
                .getService()
                .getDressGroups()
                .enqueue(new Callback<DataResult<List<DressGroup>>>() {
                    @Override
                    public void onResponse(Call<DataResult<List<DressGroup>>> call, Response<DataResult<List<DressGroup>>> response) {

                        if (response.isSuccessful()) {
                            List<DressGroup> groups = response.body().getResult();
                            cacheGroups(groups);
                        }
                    }

                    @Override
                    public void onFailure(Call<DataResult<List<DressGroup>>> call, Throwable t) {
                    }
                });
    }

    /**
     * Public, so groups from any source can be cached the same way; null returns before anything
     * is queued, while an empty list still queues a save call.
     */
    public final void cacheGroups(List<DressGroup> groups) {
        if (groups == null) return;
        DressDatabase.executor.execute(() -> {
            insertGroups(groups);
        });
    }
}
