/*
 * Report screen: the user picks a reason from a fixed list, optionally types details, and submits
 * the Feedback object passed in the launch intent. The chosen item is kept in selectedItem between
 * the list callback and the submit click. Submitting shows progress, and the view model's result
 * closes the screen on success.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.FeedbackItem;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.FeedbackActivityBinding;
import app.ui.adapter.FeedbackAdapter;
import app.viewmodel.FeedbackViewModel;

public class FeedbackActivity extends BaseActivity {
    public FeedbackActivityBinding binding;
    public FeedbackAdapter adapter;
    public Feedback feedback;
    /**
     * Set by the list listener; submit refuses to proceed while it is null.
     */
    public FeedbackItem selectedItem;
    public FeedbackViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackActivityBinding.inflateDefault(getLayoutInflater());
        setContentView(binding.getRoot());
        feedback = (Feedback) getIntent().getSerializableExtra("data");
        viewModel = getViewModel(FeedbackViewModel.class);
        setupList();
        viewModel.getSubmitResult().observe(this, this::onReportReceived);
    }

    /**
     * The adapter and layout manager are created once, but the items are reset from
     * FeedbackItem.all on every call.
     */
    public final void setupList() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        if (adapter == null) {
            adapter = new FeedbackAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.setListener(this::onItemSelected);
        }
        adapter.setItems(FeedbackItem.all());
        adapter.notifyDataSetChanged();
        binding.confirmButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemSelected(int position, final FeedbackItem item) {
        selectedItem = item;
        // Only type 1 reveals the text box. Text typed earlier stays in it when it is hidden and
        // is still sent on submit.
        if (item.getType() == 1) {
            binding.contentInput.setVisibility(View.VISIBLE);
        } else {
            binding.contentInput.setVisibility(View.GONE);
        }
    }

    private void onSubmitClicked(View view) {
        if (selectedItem == null) {
            showToast("请选择举报选项");
            return;
        }

        // Mutates the Feedback object from the intent; the type is fixed at 2 for every report.
        feedback.setContent(binding.contentInput.getText().toString());
        feedback.setTitle(selectedItem.getTitle());
        feedback.setType(2);
        viewModel.submitFeedback(feedback);
        // Progress appears after the request starts and stays up until handleReportResult runs.
        showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.fitsSystemWindows(true);
        barHelper.statusBarDarkFont(true);
        barHelper.statusBarColor(2131099728);
        barHelper.navigationBarColor(2131099730);
        barHelper.init();
    }


    private void onReportReceived(DataResult result) {
        handleReportResult(result);
    }

    /**
     * Passes the feedback in the "data" extra that onCreate reads. The new-task flag is added only
     * outside an Activity, and start failures are caught without any report.
     */
    public static void launch(Context context, Feedback feedback) {
        try {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.putExtra("data", feedback);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public final void handleReportResult(DataResult result) {
        dismissProgress();
        // Success is judged by retCd 0 alone. On success the screen closes; otherwise it stays
        // open so the user can submit again.
        if (result.getRetCd() == 0) {
            showToast("举报成功");
            finish();
        } else {
            showToast("举报失败");
        }
    }
}
