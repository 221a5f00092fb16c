/*
 * Shows the user's tasks and a reward box in a bottom dialog, driven by a TaskViewModel. initView
 * creates the two loading dialogs and the view model, and it observes the task and reward results.
 * Each onResume shows the no-background loader and requests tasks; onTasksResult hides that loader
 * and passes the data to bindTasks. A click on a task or on the box either starts a screen or link
 * for an unfinished task, or calls collectTaskReward and shows the other loader. onRewardResult
 * then credits coins or gems, reloads the tasks and opens a GiftDialog listing the rewards.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.Task;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.TaskResponse;
import com.ralretro.gm.dress.ui.activity.AddBlogActivity;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import common.util.ListUtils;
import com.blankj.utilcode.util.StringUtils;
import app.ui.binding.TaskDialogBinding;
import app.manager.UserManager;
import app.ui.adapter.TaskAdapter;
import app.viewmodel.TaskViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = TaskDialog.class.getSimpleName();
    /**
     * Optional callback that hears about every task item click before the dialog acts on it. When
     * it is null, the click is still handled.
     */
    public TaskDialog.OnTaskClickListener listener;
    public TaskDialogBinding binding;
    public TaskViewModel viewModel;
    public LoadingNoBgDialog loadingNoBgDialog;
    public LoadingDialog loadingDialog;
    /**
     * Created only when the box is full but not yet opened, and kept so that onDestroy can cancel
     * it.
     */
    public RotateAnimation rotateAnimation;

    public static interface OnTaskClickListener {
        void onTaskClick(Task task);
    }

    /**
     * Hides the loader shown in onResume whether or not the request succeeded. It then binds the
     * tasks, or shows a toast on failure.
     */
    private void onTasksResult(DataResult<List<TaskResponse>> result) {
        if (loadingNoBgDialog.isShowing()) {
            loadingNoBgDialog.dismissAllowingStateLoss();
        }
        if (result.isSuccess()) {
            bindTasks(result.getResult());
        } else {
            showToast("数据请求失败，请稍后打开重试");
        }
    }

    /**
     * Handles a claim started from onBoxClick or onTaskItemClick. On success it first reloads the
     * tasks so their statuses update. It then credits each reward locally by type: 2 goes to
     * coins, 1 goes to gems, and any other type is only displayed. Every reward, whatever its
     * type, also becomes a Gift shown by GiftDialog.
     */
    private void onRewardResult(DataResult<List<Reward>> result) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (result.isSuccess()) {
            viewModel.refreshTasks();
            List<Gift> gifts = new ArrayList<>();
            for (Reward reward : result.getResult()) {
                if (reward.getType() == 2) {
                    UserManager.getInstance().addCoins(reward.getCount());
                } else if (reward.getType() == 1) {
                    UserManager.getInstance().addGems(reward.getCount());
                }
                Gift g = new Gift();
                g.setNum(reward.getCount());
                g.setName(reward.getName());
                g.setType(0);
                g.setUrl(reward.getIcon());
                gifts.add(g);
            }

            GiftDialog dialog = new GiftDialog();
            Bundle bundle = new Bundle();
            // GiftDialog reads a DataResult from its "data" argument, so the gifts are wrapped in
            // one with retCd 0.
            DataResult<List<Gift>> data = new DataResult<>();
            data.setRetCd(0);
            data.setT(gifts);
            bundle.putSerializable("data", data);
            dialog.setArguments(bundle);
            dialog.show(getContext());
        } else {
            showToast("奖励领取失败，请稍后重试");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeIv) {
            dismiss();
        }
    }

    /**
     * Status 0 means the box is still locked, so only a toast is shown. Status 1 starts the claim
     * and keeps the loader up until onRewardResult. Any other status, such as 2, which bindTasks
     * draws with the done image, does nothing.
     */
    private void onBoxClick(Task task, View v) {
        if (task.getStatus() == 0) {
            showToast("完成所有任务才能打开宝箱哟~");
        } else if (task.getStatus() == 1) {
            viewModel.collectTaskReward(task.getId());
            loadingDialog.show(getActivity());
        }
    }

    /**
     * The listener is told first, whatever the status. A status-0 task without a url opens the
     * screen that matches its name; other names do nothing. With a url, it opens the link through
     * ACTION_VIEW. Status 1 claims the reward in the same way as onBoxClick.
     */
    private void onTaskItemClick(int p, Task task) {
        if (null != listener) {
            listener.onTaskClick(task);
        }
        if (task.getStatus() == 0) {
            if (StringUtils.isEmpty(task.getUrl())) {

                if ("first_fitting".equals(task.getName())) {
                    DressActivity.launch(getActivity());
                }else if("first_login".equals(task.getName())){
                    LoginActivity.launch(getActivity());
                }else if("first_blog".equals(task.getName())){
                    AddBlogActivity.launch(getActivity());
                }


            } else {
                // startActivity throws ActivityNotFoundException when no app handles the uri.
                // Because dismiss sits after it inside the try, the dialog stays open when that
                // happens.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(task.getUrl()));
                    startActivity(intent);
                    dismiss();
                } catch (Exception e) {
                    // the link cannot be opened, stay on the dialog
                }
            }
        } else if (task.getStatus() == 1) {
            viewModel.collectTaskReward(task.getId());
            loadingDialog.show(getActivity());
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        binding = TaskDialogBinding.bind(rootView);
        binding.closeIv.setOnClickListener(this);


        loadingNoBgDialog = new LoadingNoBgDialog();
        loadingDialog = new LoadingDialog();
        // Scoped to this dialog, so each dialog instance has its own TaskViewModel. Both observers
        // stop when the dialog is destroyed.
        viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        viewModel.getTaskResult().observe(this, this::onTasksResult);
        viewModel.getTaskRewardResult().observe(this, this::onRewardResult);
    }

    /**
     * Returns early when the host activity is missing or destroyed, because the adapter and layout
     * manager are built from it. When more than one response matches a kind, a later one replaces
     * the box task or the task list taken from an earlier one.
     */
    public final void bindTasks(List<TaskResponse> responses) {
        if (null == getActivity() || getActivity().isDestroyed()) {
            return;
        }
        List<Task> tasks = new ArrayList<>();
        Task boxTask = null;
        boolean hasCompleted = false;
        // types 2 and 4 carry the box task, types 1 and 3 the task list
        for (TaskResponse tp : responses) {
            if (tp.getType() == 2 || tp.getType() == 4) {
                if (ListUtils.isNotEmpty(tp.getUserTasks())) {
                    boxTask = tp.getUserTasks().get(0);
                }
            } else if (tp.getType() == 1 || tp.getType() == 3) {
                tasks = tp.getUserTasks();
            }
            // Becomes true when any response has type 1, whatever the state of its tasks; this
            // alone picks the closed box icon over the open one.
            if (!hasCompleted && tp.getType() == 1) {
                hasCompleted = true;
            }
        }
        if (hasCompleted) {
            binding.boxIv.setImageResource(R.drawable.icon_task_box_close);
        } else {
            binding.boxIv.setImageResource(R.drawable.icon_task_box_open);
        }
        // Without a box task, the progress bar, text, image and click listener keep their layout
        // or earlier state.
        if (boxTask != null) {
            binding.progressPb.setMax(boxTask.getCountTarget());
            binding.progressPb.setProgress(boxTask.getCountFinish());
            binding.progressTv.setText("(" + boxTask.getCountFinish() + "/" + boxTask.getCountTarget() + ")");
            if (boxTask.getStatus() == 2) {
                binding.boxImageIv.setImageResource(R.drawable.icon_task_box_image_done);
            } else {
                binding.boxImageIv.setImageResource(R.drawable.icon_task_box_image);
                // Equal counts, such as 5/5, with a status other than 2 start a shake. The
                // CycleInterpolator output runs from -1 to 1, so the image swings between -10 and
                // 10 degrees about its centre, three times per 3000 ms run, and the run repeats
                // without end (-1 means infinite).
                if (boxTask.getCountFinish() == boxTask.getCountTarget()) {
                    rotateAnimation = new RotateAnimation(0,
                            10,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setInterpolator(new CycleInterpolator(3f));
                    rotateAnimation.setRepeatCount(-1);
                    rotateAnimation.setDuration(3000);
                    binding.boxImageIv.startAnimation(rotateAnimation);
                }
            }
            // boxTask is reassigned in the loop, so a final copy is needed for the lambda to
            // capture.
            Task temp = boxTask;
            binding.boxImageIv.setOnClickListener(v -> {
                onBoxClick(temp, v);
            });
        }
        // A null or empty list leaves any earlier adapter in place. Otherwise a new adapter is
        // built on every bind, which means after each resume and each reward claim.
        if (ListUtils.isNotEmpty(tasks)) {
            TaskAdapter adapter = new TaskAdapter(getActivity());
            adapter.setTasks(tasks);
            binding.taskRv.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            binding.taskRv.setLayoutManager(layoutManager);
            adapter.setListener((p, t) -> {
                onTaskItemClick(p, t);
            });
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // May still be null, because the animation exists only for a full box that has not been
        // opened.
        if (null != rotateAnimation) {
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from a launched task screen or link reloads the task
        // statuses.
        super.onResume();
        loadingNoBgDialog.show(getContext());
        viewModel.refreshTasks();
    }
}
