/*
 * Loads fitting lists from the server into two LiveData holders. fetchFittingMap caches lists per
 * dress id in one shared HashMap, while fetchFittings publishes only the latest result for an
 * order id. Both publish data only for a successful response with a non-null result. They differ
 * on failure: fetchFittings publishes a retCd -1 placeholder, while fetchFittingMap publishes
 * nothing, so map entries are only added or replaced.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FittingRepository {
    public androidx.lifecycle.MutableLiveData<HashMap<Long, List<Fitting>>> fittingMap = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<List<Fitting>>> fittings = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<HashMap<Long, List<Fitting>>> getFittingMap() {
        return fittingMap;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<List<Fitting>>> getFittings() {
        return fittings;
    }

    /**
     * dressId is final so the anonymous callback can capture it and use it as the map key.
     */
    public void fetchFittingMap(final long dressId) {
        ApiClient.getInstance().getService().getGroupFittings(dressId).enqueue(new Callback<DataResult<List<Fitting>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Fitting>>> call, Response<DataResult<List<Fitting>>> response) {
                if (response.isSuccessful() && response.body().getResult() != null) {
                    List<Fitting> list = response.body().getResult();
                    // Reuses the map already held, so earlier entries survive. For example, after
                    // dress 5 and then dress 7 load, the map holds both keys, and reloading dress
                    // 5 replaces only its list. Calling setValue with the same instance still
                    // notifies observers.
                    HashMap<Long, List<Fitting>> map = fittingMap.getValue();
                    if (map == null) {
                        map = new HashMap();
                    }
                    map.put(dressId, list);
                    fittingMap.setValue(map);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Fitting>>> call, Throwable t) {
                // Failures leave the cached map unchanged.
            }
        });
    }

    /**
     * A non-null empty list still counts as a result; only a null result becomes the retCd -1
     * placeholder.
     */
    public void fetchFittings(long orderId) {
        ApiClient.getInstance().getService().getSuitFittings(orderId).enqueue(new Callback<DataResult<List<Fitting>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Fitting>>> call, Response<DataResult<List<Fitting>>> response) {
                if (response.isSuccessful() && response.body().getResult() != null) {
                    fittings.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    fittings.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Fitting>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                fittings.setValue(result);
            }
        });
    }
}
