/*
 * Fetches task groups and collects task rewards through ApiClient's Retrofit service, publishing
 * each outcome to its own MutableLiveData. A 2xx response publishes the server's DataResult as is.
 * A non-2xx status or a transport failure publishes a new DataResult whose retCd is -1 and whose
 * message is unset. The two calls are independent of each other.
 */
package app.dress.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.TaskResponse;

import app.dress.main.core.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRepository {

    public MutableLiveData<DataResult<List<TaskResponse>>> taskResult;
    public MutableLiveData<DataResult<List<Reward>>> rewardResult;

    public TaskRepository() {
        this.taskResult = new MutableLiveData<>();
        this.rewardResult = new MutableLiveData<>();
    }

    public MutableLiveData<DataResult<List<TaskResponse>>> getTaskResult() {
        return taskResult;
    }

    public MutableLiveData<DataResult<List<Reward>>> getRewardResult() {
        return rewardResult;
    }

    /**
     * Returns immediately; observers of taskResult see the result once the callback runs, and each
     * call overwrites the previous value.
     */
    public void loadTasks() {
        Call<DataResult<List<TaskResponse>>> result = ApiClient.getInstance().getApiService().getTaskGroups();
        result.enqueue(new Callback<DataResult<List<TaskResponse>>>() {
            @Override
            public void onResponse(Call<DataResult<List<TaskResponse>>> call, Response<DataResult<List<TaskResponse>>> response) {
                if (response.isSuccessful())
                    taskResult.setValue(response.body());
                else {
                    DataResult<List<TaskResponse>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    taskResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<TaskResponse>>> call, Throwable throwable) {
                DataResult<List<TaskResponse>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                taskResult.setValue(dataResult);
            }
        });
    }

    /**
     * userId is sent unchanged to collectTaskReward; rewards, or the -1 failure, arrive on
     * rewardResult rather than as a return value.
     */
    public void collectTaskReward(long userId) {
        Call<DataResult<List<Reward>>> result = ApiClient.getInstance().getApiService().collectTaskReward(userId);
        result.enqueue(new Callback<DataResult<List<Reward>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Reward>>> call, Response<DataResult<List<Reward>>> response) {
                // A 2xx body is published even if its own retCd reports an error, so callers must
                // check retCd themselves.
                if (response.isSuccessful())
                    rewardResult.setValue(response.body());
                else {
                    DataResult<List<Reward>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    rewardResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Reward>>> call, Throwable throwable) {
                DataResult<List<Reward>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                rewardResult.setValue(dataResult);
            }
        });
    }
}
