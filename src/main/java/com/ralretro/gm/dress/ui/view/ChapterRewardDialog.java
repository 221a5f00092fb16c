/*
 * Shows the rewards of one chapter in a dialog. initView binds the layout first.
 * loadChapterArgument then reads the Chapter from the "data" argument and hooks up the close
 * button. Finally, updateView fills the title and a horizontal reward list from that chapter.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ChapterRewardDialogBinding;
import app.ui.adapter.ChapterRewardAdapter;

public class ChapterRewardDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = ChapterRewardDialog.class.getSimpleName();
    public ChapterRewardDialogBinding binding;
    public Chapter chapter;

    /**
     * Must run after binding is set, because it registers the close listener on a bound view. The
     * chapter stays null when there are no arguments.
     */
    public final void loadChapterArgument() {
        Bundle args = getArguments();
        if (args != null) {
            this.chapter = (Chapter) args.getSerializable("data");
        }
        binding.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296634:{
                dismiss();
                break;
            }
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = ChapterRewardDialogBinding.bind(rootView);
        // Order matters: updateView reads both binding and the chapter loaded just before it.
        loadChapterArgument();
        updateView();
    }

    public final void updateView() {
        // The title is the chapter name followed by a fixed suffix.
        binding.titleText.setText(chapter.getName()+"通关奖励");
        ChapterRewardAdapter adapter = new ChapterRewardAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rewardRecyclerView.setLayoutManager(layoutManager);
        adapter.setRewards(chapter.getRewards());
        binding.rewardRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }
}
