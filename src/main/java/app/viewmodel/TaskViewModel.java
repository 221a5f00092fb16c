package app.viewmodel;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.TaskResponse;

import app.dress.viewmodel2.TaskRepository;

import b.o.p;
import b.o.x;

import java.util.List;

public class TaskViewModel extends x {
    /**
     * Declared above the holders, whose initializers read it in text order.
     */
    public TaskRepository repository = new TaskRepository();
    public p<DataResult<List<TaskResponse>>> taskResult = this.repository.getTaskResult();
    public p<DataResult<List<Reward>>> taskRewardResult = this.repository.getRewardResult();

    public p<DataResult<List<TaskResponse>>> getTaskResult() {
        return this.taskResult;
    }

    public p<DataResult<List<Reward>>> getTaskRewardResult() {
        return this.taskRewardResult;
    }

    public void refreshTasks() {
        this.repository.loadTasks();
    }

    /**
     * taskId is forwarded unchanged; no check is made here for zero or negative ids.
     */
    public void collectTaskReward(long taskId) {
        this.repository.collectTaskReward(taskId);
    }
}
