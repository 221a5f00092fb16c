/*
 * Exposes a TaskRepository's task list and task reward holders, and forwards refreshing and reward
 * collection to that repository.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.TaskResponse;

import app.dress.viewmodel2.TaskRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class TaskViewModel extends ViewModel {
    public TaskRepository repository = new TaskRepository();
    /**
     * These holders come from the repository created on the line above, which Java initializes
     * first because of textual order.
     */
    public MutableLiveData<DataResult<List<TaskResponse>>> taskResult = this.repository.getTaskResult();
    public MutableLiveData<DataResult<List<Reward>>> taskRewardResult = this.repository.getRewardResult();

    public MutableLiveData<DataResult<List<TaskResponse>>> getTaskResult() {
        return this.taskResult;
    }

    public MutableLiveData<DataResult<List<Reward>>> getTaskRewardResult() {
        return this.taskRewardResult;
    }

    public void refreshTasks() {
        this.repository.loadTasks();
    }

    /**
     * taskId is forwarded unchanged, and nothing checks it here.
     */
    public void collectTaskReward(long taskId) {
        this.repository.collectTaskReward(taskId);
    }
}
