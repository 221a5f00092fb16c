package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Refresh header of the blog lists: a line of text that tells whether a refresh is running. Its
 * colour is set by the caller with setTextColor.
 */
public class BlogRefreshView extends AppCompatTextView implements IHeaderView {

    public BlogRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        setText("正在刷新...");
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
