/*
 * Displays one chapter episode as a small dialog pinned near the top-left of the screen. initView
 * positions the window, reads the ChapterEpisode from the "data" argument, sets the description
 * text and feeds the episode's dress style tags to a horizontal string list. The close button is
 * routed to onClick, which dismisses the dialog.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.ChapterEpisode;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ChapterEpisodeDialogBinding;
import app.ui.adapter.StringListAdapter;
import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 章节剧情对话框
 */
public class ChapterEpisodeDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = ChapterEpisodeDialog.class.getSimpleName();
    public ChapterEpisodeDialogBinding binding;
    public ChapterEpisode episode;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = ChapterEpisodeDialogBinding.bind(rootView);

        AdaptScreenUtils.closeAdapt(getContext().getResources());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置窗口居左
        window.setGravity(Gravity.TOP | Gravity.START);

        // 设置窗口的位置和大小
        params.x = AdaptScreenUtils.pt2Px(15.0F);
        params.y = AdaptScreenUtils.pt2Px(59.0F);
        params.width = AdaptScreenUtils.pt2Px(246.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited params only take effect once they are set back on the window.
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        //接收数据
        episode = (ChapterEpisode) getArguments().getSerializable("data");
        // 初始化 UI
        binding.descriptionText.setText(episode.getDescription());
        StringListAdapter adapter = new StringListAdapter(getContext());
        // Tags run in a single horizontal row. The layout manager is attached first, and items are
        // set before the adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.tagRecyclerView.setLayoutManager(layoutManager);
        adapter.setItems(this.episode.getDressStyleTags());
        binding.tagRecyclerView.setAdapter(adapter);

        binding.closeButton.setOnClickListener(this);
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820786;
    }

    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only this one id dismisses the dialog; any other id falls to default and does
            // nothing.
            case 2131296769:{
                dismiss();
                break;
            }
            default:
                break;
        }
    }
}
