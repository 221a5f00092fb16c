/*
 * Shows the chapter list, the user's ticket count and a rules dialog. onCreate binds the views,
 * requests the chapters from ChapterViewModel and passes each result to onChaptersLoaded. On
 * success, that method hands the list to the grouping adapter, which it creates on the first
 * success. Analytics events are logged when the screen resumes and when the rules button is
 * tapped.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import app.manager.UserManager;
import app.ui.binding.ChapterBinding;
import app.ui.adapter.ChapterGroupAdapter;
import app.ui.adapter.ItemInfo;
import app.viewmodel.ChapterViewModel;
import app.network.secure.EventTracker;

import java.util.List;

public class ChapterActivity extends BaseActivity {
    public ChapterGroupAdapter chapterAdapter;
    public ChapterViewModel viewModel;
    public ChapterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(ChapterViewModel.class);
        initViews();
        viewModel.loadChapters();
        viewModel.getChaptersData().observe(this, this::onChaptersLoaded);
    }

    public final void initViews() {
        binding.btnBack.setOnClickListener(v -> onBackClicked(v));
        // The ticket count is read once here and is not refreshed in onResume.
        binding.tvScore.setText(String.valueOf(UserManager.getInstance().getTicketCount()));
        binding.btnRule.setOnClickListener(v -> onRuleClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Each tap builds a new dialog from an ItemInfo holding a title, body text and button label,
     * and logs an event. Confirming dismisses the dialog, and close does nothing here.
     */
    private void onRuleClicked(View v) {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new ItemInfo("规则说明", "1、章可随意切换，章内小节需按顺序\n完成\n2、满分完成整章所有关卡，可获得通\n关奖励，未满分只有关卡奖励，不\n获得通关奖励", "我知道了"));
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(this);
        EventTracker.onEvent("ttzb_risk_chapters_qa_cli");
    }

    /**
     * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK so Android will start the activity from
     * outside an activity.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ChapterActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // launch failures are ignored
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens, not only on the first
        // show.
        EventTracker.onEvent("ttzb_risk_chapters_show");
    }

    /**
     * On failure, only a toast is shown and any list already on screen stays. The adapter is
     * created on the first successful response.
     */
    public final void onChaptersLoaded(DataResult<List<Chapter>> response) {
        if (response.isSuccess()) {
            if (chapterAdapter == null) {
                chapterAdapter = new ChapterGroupAdapter(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                binding.rvChapters.setLayoutManager(layoutManager);
                binding.rvChapters.setAdapter(chapterAdapter);
            }
            // The whole chapter list is passed in on each response, and the adapter groups it
            // before the refresh.
            chapterAdapter.groupChapters(response.getResult());
            chapterAdapter.notifyDataSetChanged();
        } else {
            showToast("数据请求失败，请稍后重试");
        }
    }
}
