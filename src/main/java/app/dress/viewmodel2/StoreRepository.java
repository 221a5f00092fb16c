/*
 * Loads store groups and per-store pages through ApiClient's Retrofit service and publishes each
 * outcome to one of two MutableLiveData. Groups are published as the server's DataResult, or as a
 * new one with retCd -1 on a non-2xx status or transport failure. Pages are wrapped in a new
 * single-entry HashMap keyed by the store id, so observers can tell which store a result belongs
 * to.
 */
package app.dress.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreRepository {

    public MutableLiveData<DataResult<List<StoreGroup>>> storeGroupResult;
    /**
     * Each publish replaces the whole map with one holding a single entry; earlier stores' pages
     * are not kept in it.
     */
    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> storePageResult;

    public StoreRepository() {
        storeGroupResult = new MutableLiveData<>();
        storePageResult = new MutableLiveData<>();
    }

    public MutableLiveData<DataResult<List<StoreGroup>>> getStoreGroupResult() {
        return storeGroupResult;
    }

    public MutableLiveData<HashMap<Long, DataResult<StorePage>>> getStorePageResult() {
        return storePageResult;
    }

    public void loadStoreGroups() {
        Call<DataResult<List<StoreGroup>>> result = ApiClient.getInstance().getApiService().getShopGroups();
        result.enqueue(new Callback<DataResult<List<StoreGroup>>>() {
            @Override
            public void onResponse(Call<DataResult<List<StoreGroup>>> call, Response<DataResult<List<StoreGroup>>> response) {
                if (response.isSuccessful())
                    storeGroupResult.setValue(response.body());
                else {
                    DataResult<List<StoreGroup>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    storeGroupResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<StoreGroup>>> call, Throwable throwable) {
                DataResult<List<StoreGroup>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                storeGroupResult.setValue(dataResult);
            }
        });
    }

    public void loadStorePage(long id, int index) {
        // index is only sent to the server and is not part of the map key, so two pages of the
        // same store are told apart only by the order in which they arrive.
        Call<DataResult<StorePage>> result = ApiClient.getInstance().getApiService().getShopItems(id, index);
        result.enqueue(new Callback<DataResult<StorePage>>() {
            @Override
            public void onResponse(Call<DataResult<StorePage>> call, Response<DataResult<StorePage>> response) {
                if (response.isSuccessful()) {
                    HashMap<Long, DataResult<StorePage>> pageMap = new HashMap<>();
                    // Example: if loadStorePage(7, 2) succeeds, it publishes {7 → body}; the id
                    // comes from the enclosing call and can be captured because it is effectively
                    // final.
                    pageMap.put(id, response.body());
                    storePageResult.setValue(pageMap);
                } else {
                    HashMap<Long, DataResult<StorePage>> pageMap = new HashMap<>();
                    DataResult<StorePage> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    // Failures still publish under the same id, so the observer for that store can
                    // react; the entry carries retCd -1 and no message.
                    pageMap.put(id, dataResult);
                    storePageResult.setValue(pageMap);
                }
            }

            @Override
            public void onFailure(Call<DataResult<StorePage>> call, Throwable throwable) {
                HashMap<Long, DataResult<StorePage>> pageMap = new HashMap<>();
                DataResult<StorePage> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                pageMap.put(id, dataResult);
                storePageResult.setValue(pageMap);
            }
        });
    }
}
