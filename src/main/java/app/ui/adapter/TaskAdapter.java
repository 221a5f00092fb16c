/*
 * Lists tasks with a title, progress shown as finished over target, an action button styled by
 * status, and a nested horizontal list of the task's rewards shown by RewardAdapter2. The status
 * switch sets the button's background, text color and default text. Button clicks go to
 * TaskClickListener with the position and task. tasks stays null until setTasks, and setTasks does
 * not notify.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Task;

import app.ui.binding.ButtonListBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    public Context context;
    /**
     * Null until setTasks; getItemCount treats null as zero rows.
     */
    public List<Task> tasks;
    public TaskClickListener listener;

    public TaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the position and task reach the listener; the clicked view is not passed on, and the
     * click is dropped when no listener is set.
     */
    private void dispatchTaskClick(int position, Task task, View view) {
        if(this.listener != null) {
            this.listener.onTaskClick(position, task);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        Task task = this.tasks.get(position);
        holder.binding.titleView.setText(task.getTitle());
        // Shows progress as finished over target, so 2 of 5 reads "2/5".
        holder.binding.textView.setText(task.getCountFinish() + "/" + task.getCountTarget());

        // Statuses 0 to 3 each set the background and text color. Any other status changes
        // neither, so a recycled button keeps the styling it last had.
        switch (task.getStatus()) {
            case 0:
                holder.binding.button.setText("去完成");
                holder.binding.button.setBackgroundResource(2131230990);
                holder.binding.button.setTextColor(context.getResources().getColor(2131099969));
                // For status 0, four task names get their own verb; any other name keeps "去完成".
                switch (task.getName()) {
                    case "first_fitting":
                        holder.binding.button.setText("去装扮");
                        break;
                    case "first_login":
                        holder.binding.button.setText("去登录");
                        break;
                    case "first_blog":
                        holder.binding.button.setText("去发布");
                        break;
                    case "first_praise":
                        holder.binding.button.setText("去点赞");
                        break;
                }
                break;
            case 1:
                holder.binding.button.setText("领取");
                holder.binding.button.setBackgroundResource(2131230989);
                holder.binding.button.setTextColor(context.getResources().getColor(2131099942));
                break;
            case 2:
                holder.binding.button.setText("已领取");
                // Claimed and expired tasks have no button background at all.
                holder.binding.button.setBackground(null);
                holder.binding.button.setTextColor(context.getResources().getColor(2131099947));
                break;
            case 3:
                holder.binding.button.setText("已过期");
                holder.binding.button.setBackground(null);
                holder.binding.button.setTextColor(context.getResources().getColor(2131099947));
                break;
        }
        // The task's action text replaces the status label set above
        holder.binding.button.setText(task.getActionTab());

        // A new reward adapter and layout manager are built on every bind, so a recycled row does
        // not keep the previous task's rewards.
        RewardAdapter2 adapter = new RewardAdapter2(context);
        LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        new ArrayList<>();

        // The task's reward list is handed over as returned by getRewards.
        adapter.setRewards(task.getRewards());

        holder.binding.recyclerView.setLayoutManager(layout);
        holder.binding.recyclerView.setAdapter(adapter);

        // The position passed on is the one captured at bind time, not read from the holder at
        // click time.
        holder.binding.button.setOnClickListener(v -> {
            this.dispatchTaskClick(position, task, v);
        });
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ButtonListBinding binding = ButtonListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TaskViewHolder(binding);
    }

    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }

    public interface TaskClickListener {
        void onTaskClick(int position, Task task);
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return this.tasks == null ? 0 : this.tasks.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public ButtonListBinding binding;

        public TaskViewHolder(ButtonListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
