/*
 * Shows a chapter picker in a dialog near the top of the screen, with chapters in a two-column
 * grid. initView sizes the window, reads the chapter list and selected index from the arguments,
 * and hands both to the adapter. A chapter click reported by the adapter is passed, with its
 * position, to whatever OnChapterSelectedListener sits in the public listener field. The dialog
 * does not dismiss itself on selection.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ChapterDialogBinding;
import app.ui.adapter.ChapterAdapter2;
import com.blankj.utilcode.util.AdaptScreenUtils;

import java.util.ArrayList;

public class ChapterDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = ChapterDialog.class.getSimpleName();
    /**
     * Starts at -1, but initView always overwrites it from the arguments. Bundle.getInt returns 0
     * when the position key is absent, so a missing key marks the first item rather than none.
     */
    public int selectedPosition = -1;
    public ArrayList<Chapter> chapters;

    public interface OnChapterSelectedListener {
        void onChapterSelected(int position, Chapter chapter);
    }

    public ChapterAdapter2 adapter;
    public ChapterDialog.OnChapterSelectedListener listener;
    public ChapterDialogBinding binding;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = ChapterDialogBinding.bind(rootView);

        // Adaptation is closed on the context's resources before any window size is computed with
        // pt2Px.
        AdaptScreenUtils.closeAdapt(getContext().getResources());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With top gravity, params.y below is an offset down from the top edge. The window stays
        // centred horizontally, so no x is set.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.width = AdaptScreenUtils.pt2Px(294.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = AdaptScreenUtils.pt2Px(55.0F);
        // getAttributes returns the window's current params, but edits to them only apply once
        // setAttributes is called.
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        //接收数据
        chapters = (ArrayList<Chapter>) getArguments().getSerializable("data");
        selectedPosition = getArguments().getInt("position");
        // 初始化 UI
        // 创建适配器
        adapter = new ChapterAdapter2(getContext());
        // The chapters and selected index are given to the adapter before it is attached to the
        // RecyclerView at the end of initView.
        adapter.setChapters(chapters);
        adapter.setSelectedPosition(selectedPosition);
        // 设置点击事件监听器
        adapter.setOnChapterClickListener((position, chapter) -> {
            // 处理章节选择事件
            notifyChapterSelected(position, chapter);
        });
        // 设置 RecyclerView
        int spanCount = 2; // 每行显示 2 列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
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
        return 2131492934;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    // 通知监听器
    private void notifyChapterSelected(int position, Chapter chapter) {
        // The null check lets the dialog run without a listener, in which case chapter clicks are
        // dropped.
        if (listener != null) {
            listener.onChapterSelected(position, chapter);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }
    }
}
