/*
 * Loads activity entries through ApiClient and publishes the outcome to the movables LiveData.
 * Callers observe that LiveData because loadMovables returns before the request finishes. Any kind
 * of failure appears as a new DataResult with retCd -1.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovableRepository {

    /**
     * Written only by loadMovables; each completed call replaces the previous value.
     */
    public MutableLiveData<DataResult<List<Movable>>> movables = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<Movable>>> getMovables() {
        return movables;
    }

    public void loadMovables() {
        ApiClient.getInstance().getService().getActivityEntries().enqueue(
                new Callback<DataResult<List<Movable>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<Movable>>> call, Throwable t) {
                        DataResult<List<Movable>> result = new DataResult<>();
                        result.setRetCd(-1);
                        movables.setValue(result);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<Movable>>> call,
                            Response<DataResult<List<Movable>>> response
                    ) {
                        // Only the HTTP status is checked here, unlike in MessageRepository. A 2xx
                        // reply is published as it is even if its result is null, so observers
                        // must check the result themselves as well as retCd.
                        if (response.isSuccessful()) {
                            movables.setValue(response.body());
                        } else {
                            DataResult<List<Movable>> result = new DataResult<>();
                            result.setRetCd(-1);
                            movables.setValue(result);
                        }
                    }
                }
        );
    }
}
