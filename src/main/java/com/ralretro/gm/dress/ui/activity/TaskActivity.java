/*
 * Shows a reward chest and a list of tasks, and lets the user claim rewards. onCreate connects
 * TaskViewModel's two results to onTasksLoaded and onRewardsLoaded. onResume asks for a fresh task
 * list each time the screen comes forward. onTasksLoaded builds the chest progress, the chest
 * button handlers and the task list from the response, and a tap on a claimable chest or task
 * calls collectTaskReward with a progress indicator shown. onRewardsLoaded credits coins or gems,
 * shows a GiftDialog and reloads the tasks so their new statuses appear.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.Task;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.TaskResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.GiftDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.dress.common.core.binding.ActivityTaskBinding;
import app.manager.UserManager;
import app.ui.adapter.TaskAdapter;
import app.viewmodel.TaskViewModel;
import app.network.secure.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskActivity extends BaseActivity {

    public ActivityTaskBinding binding;
    public TaskViewModel viewModel;

    /**
     * Set only once the chest task's finished count equals its target; it stays null otherwise.
     */
    public RotateAnimation spinAnimation;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Status 0 only shows a toast, and status 1 claims the chest reward, with the progress shown
     * until onRewardsLoaded dismisses it. Any other status, such as 2, makes the tap do nothing.
     * The second chest button follows the same rules.
     */
    private void onFirstButtonClick(Task task, View view) {
        if (task.getStatus() == 0) {
            showToast("完成所有任务才能打开宝箱哟~");
        } else if (task.getStatus() == 1) {
            viewModel.collectTaskReward(task.getId());
            showProgress();
        }
    }

    private void onSecondButtonClick(Task task, View view) {
        if (task.getStatus() == 0) {
            showToast("完成所有任务才能打开宝箱哟~");
        } else if (task.getStatus() == 1) {
            viewModel.collectTaskReward(task.getId());
            showProgress();
        }
    }

    /**
     * The tap is logged before the status check, so every tap is tracked whatever the task's
     * state. If t.getUrl() passes StringUtils.isEmpty, the task name picks the screen to open, and names outside
     * the four cases do nothing.
     */
    private void onTaskItemClick(int viewId, Task t) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("task", String.valueOf(t.getName()));
        EventTracker.trackEvent("ttzb_daily_task_item_cli", paramsMap);
        if (t.getStatus() == 0) {
            if (StringUtils.isEmpty(t.getUrl())) {
                switch (t.getName()) {
                    case "first_praise":
                        // finish only marks the activity to close, so startActivity still runs
                        // after it. This screen slides out while the blog tab opens.
                        finish();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("ttd://dress.com/tab/blog")));
                        break;
                    case "first_blog":
                        AddBlogActivity.launch(this);
                        break;
                    case "first_login":
                        LoginActivity.launch(this);
                        break;
                    case "first_fitting":
                        DressActivity.launch(this);
                        break;
                }
            } else {
                try {
                    // The same close-then-open order applies to a task URL. Any exception from
                    // parsing or launching, such as no app handling the URI, is swallowed after
                    // finish has already been called.
                    finish();

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(t.getUrl())));
                } catch (Exception ignored) {
                }
            }
        } else if (t.getStatus() == 1) {
            // Status 1 on a list row claims its reward the same way the chest buttons do.
            viewModel.collectTaskReward(t.getId());
            showProgress();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, such as the application
     * context, because Android needs it to start an activity from one. Any launch failure is
     * swallowed.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, TaskActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public final void onRewardsLoaded(DataResult<List<Reward>> dataResult) {
        // Runs on both branches, so the indicator started by a claim tap always ends here.
        dismissProgress();
        if (dataResult.isSuccess()) {
            // Reloads the tasks so claimed items and the chest show their new status. The result
            // arrives later through onTasksLoaded.
            viewModel.refreshTasks();

            List<Gift> arrayList = new ArrayList<>();
            // Type 2 credits coins and type 1 credits gems. Other types change no balance but
            // still show in the dialog. Example: a type 2 reward with count 50 and a type 1 reward
            // with count 5 add 50 coins and 5 gems and give two gifts.
            for (Reward r : dataResult.getResult()) {
                if (r.getType() == 2) {
                    UserManager.getInstance().addCoins(r.getCount());
                } else if (r.getType() == 1) {
                    UserManager.getInstance().addGems(r.getCount());
                }

                final Gift gift = new Gift();
                gift.setNum(r.getCount());
                gift.setName(r.getName());
                // Every gift gets type 0, whatever the reward's type was.
                gift.setType(0);
                gift.setUrl(r.getIcon());
                arrayList.add(gift);
            }

            GiftDialog giftDialog = new GiftDialog();
            Bundle bundle = new Bundle();
            // The gifts reach GiftDialog as a serializable DataResult under "data", with retCd set
            // to 0.
            DataResult<List<Gift>> dr = new DataResult<>();
            dr.setRetCd(0);
            dr.setT(arrayList);
            bundle.putSerializable("data", dr);
            giftDialog.setArguments(bundle);
            giftDialog.show(this);
        } else {
            showToast("奖励领取失败，请稍后重试");
        }
    }

    public final void onTasksLoaded(DataResult<List<TaskResponse>> dataResult) {
        dismissProgress();
        if (dataResult.isSuccess()) {
            // Returns before touching any view if the activity was destroyed while the request
            // ran.
            if (isDestroyed()) {
                return;
            }

            // Set only when a type 1 entry is present. It chooses the completed or the waiting
            // layout below, whatever that entry holds.
            boolean hadOneDaily = false;
            List<Task> dailies = new ArrayList<>();
            // Stays null when no type 2 or 4 entry has tasks. In that case the chest views and
            // their click handlers are left as they were.
            Task beauty = null;

            // Types 2 and 4 carry the chest task, types 1 and 3 the task list
            for (TaskResponse taskResponse : dataResult.getResult()) {
                if (taskResponse.getType() == 2 ||
                        taskResponse.getType() == 4) {
                    if (CollectionUtils.isNotEmpty(taskResponse.getUserTasks())) {
                        // Only the entry's first task drives the chest. A later type 2 or 4 entry
                        // with tasks replaces it, and a later type 1 or 3 entry likewise replaces
                        // the list.
                        beauty = taskResponse.getUserTasks().get(0);
                    }
                } else if (taskResponse.getType() == 1 ||
                        taskResponse.getType() == 3) {
                    dailies = taskResponse.getUserTasks();
                }
                if (taskResponse.getType() == 1) {
                    hadOneDaily = true;
                }
            }

            if (hadOneDaily) {
                binding.completedLayout.setVisibility(View.VISIBLE);
                binding.waitingLayout.setVisibility(View.GONE);

                binding.boxImage.setImageResource(2131231282);

                binding.getRoot().setBackgroundResource(2131230985);
            } else {
                binding.completedLayout.setVisibility(View.GONE);
                binding.waitingLayout.setVisibility(View.VISIBLE);

                binding.boxImage.setImageResource(2131231283);

                binding.getRoot().setBackgroundResource(2131230981);
            }
            if (beauty != null) {
                // Both progress bars and labels show the same chest task. Example: 3 finished of a
                // target of 5 gives max 5, progress 3 and the text "3/5".
                binding.firstProgressBar.setMax(beauty.getCountTarget());
                binding.firstProgressBar.setProgress(beauty.getCountFinish());
                binding.firstProgressText.setText(
                        beauty.getCountFinish() + "/" + beauty.getCountTarget());

                binding.secondProgressBar.setMax(beauty.getCountTarget());
                binding.secondProgressBar.setProgress(beauty.getCountFinish());
                binding.secondProgressText.setText(
                        beauty.getCountFinish() + "/" + beauty.getCountTarget());

                // Status 2 sets the same image on both buttons; otherwise only the first button's
                // image changes.
                if (beauty.getStatus() == 2) {
                    binding.firstChestButton.setImageResource(2131231278);
                    binding.secondChestButton.setImageResource(2131231278);
                } else {
                    binding.firstChestButton.setImageResource(2131231276);

                    // The wobble starts only on an exact match, so a finished count above the
                    // target shows no animation.
                    if (beauty.getCountFinish() == beauty.getCountTarget()) {
                        // Rotates between 0 and 10 degrees around the button's centre.
                        // CycleInterpolator(3) makes it swing three times in each 3000 ms run, and
                        // the run repeats indefinitely. One instance drives both buttons, so they
                        // swing together.
                        spinAnimation = new RotateAnimation(0, 10, RotateAnimation.RELATIVE_TO_SELF,
                                0.5f,
                                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        spinAnimation.setInterpolator(new CycleInterpolator(3));
                        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
                        spinAnimation.setDuration(3000);

                        binding.firstChestButton.startAnimation(spinAnimation);
                        binding.secondChestButton.startAnimation(spinAnimation);
                    }
                }

                // beauty is reassigned in the loop, so the lambdas cannot capture it, but they can
                // capture this effectively final copy.
                Task t = beauty;
                binding.firstChestButton.setOnClickListener(v -> {
                    onFirstButtonClick(t, v);
                });
                binding.secondChestButton.setOnClickListener(v -> {
                    onSecondButtonClick(t, v);
                });
            }

            // A new adapter and layout manager are set on every load. An empty or null list leaves
            // the previous adapter in place.
            if (CollectionUtils.isNotEmpty(dailies)) {
                TaskAdapter arrayListAdapter = new TaskAdapter(this);
                arrayListAdapter.setTasks(dailies);
                binding.taskList.setAdapter(arrayListAdapter);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this,
                        RecyclerView.VERTICAL, false);
                binding.taskList.setLayoutManager(linearLayoutManager1);
                arrayListAdapter.setListener(this::onTaskItemClick);
            }
        } else {
            showToast("任务请求失败");
        }
    }

    @Override
    public void finish() {
        // The transition is set after super.finish so that it applies to this screen's exit,
        // pairing with the one set in onCreate.
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
    }

    public final void setupListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold);

        viewModel = getViewModel(TaskViewModel.class);
        // Both observers are registered here, before onResume requests tasks, so the first result
        // is received.
        viewModel.getTaskResult().observe(this, this::onTasksLoaded);
        viewModel.getTaskRewardResult().observe(this, this::onRewardsLoaded);

        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so tasks finished on other screens show up
        // without a manual refresh.
        viewModel.refreshTasks();
    }
}
