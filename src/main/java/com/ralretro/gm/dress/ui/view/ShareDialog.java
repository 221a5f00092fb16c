/*
 * A bottom-sheet dialog that lists share targets in a single-row grid and hands the chosen target
 * to ShareListener. Two boolean arguments set it up: "data" decides whether the report button is
 * shown, and "shareShowDy" picks between Share.allWithDy() and Share.all(). A report tap goes to
 * ExtraClickListener, and the window height depends on whether the report row is shown and whether
 * the navigation bar is visible.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ShareDialogBinding;
import app.ui.adapter.ShareAdapter;

public class ShareDialog extends AbsDialogFragment implements View.OnClickListener {

    public ShareDialogBinding binding;

    /**
     * Receives taps on share targets through notifyShare; while null, those taps do nothing.
     */
    public ShareListener shareListener;
    /**
     * Called when the report button is tapped, if set.
     */
    public ExtraClickListener extraListener;
    public ShareAdapter shareAdapter;

    public static final String TAG = ShareDialog.class.getSimpleName();
    /**
     * Set from the "data" argument; it controls the report button's visibility and which window
     * height is used.
     */
    public boolean showTopBar = false;
    /**
     * Set from the "shareShowDy" argument; it selects the longer share list.
     */
    public boolean showDouyin = false;

    private void notifyShare(Share share) {
        if (shareListener != null) {
            shareListener.onShare(share);
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setExtraListener(ExtraClickListener extraListener) {
        this.extraListener = extraListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grid_bottom_sheet_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomInputDialog;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // dismissAllowingStateLoss does not throw if the dismissal happens after the host
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.report_button:
                if (extraListener != null) {
                    extraListener.onExtraClick();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding = ShareDialogBinding.bind(view);
        binding.cancelButton.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);

        if (getArguments() != null) {
            // Both flags default to false when their keys are missing, giving the shorter layout
            // with no report button.
            showTopBar = getArguments().getBoolean("data", false);
            showDouyin = getArguments().getBoolean("shareShowDy", false);
        }
        if (showTopBar) {
            binding.reportButton.setVisibility(View.VISIBLE);
        } else {
            binding.reportButton.setVisibility(View.GONE);
        }

        shareAdapter = new ShareAdapter(getContext());
        if (showDouyin) {
            shareAdapter.setShares(Share.allWithDy());
            // The column count equals the list size, so every share target sits in one row.
            binding.itemsGrid.setNumColumns(Share.allWithDy().size());
        } else {
            shareAdapter.setShares(Share.all());
            binding.itemsGrid.setNumColumns(Share.all().size());
        }

        binding.itemsGrid.setAdapter(shareAdapter);
        // Adapter clicks go through notifyShare, which drops them while no ShareListener is set.
        shareAdapter.setOnShareClickListener(share -> notifyShare(share));


        AdaptScreenUtils.closeAdapt(this.getResources());
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();

        // With the report row the height is 236pt plus the navigation bar when the bar is visible,
        // or 235pt without it; without the row it is 166pt in both cases, plus the bar height when
        // the bar is visible.
        if (showTopBar) {
            if (BarUtils.isNavBarVisible(getActivity())) {
                params.height = AdaptScreenUtils.pt2Px(236) + BarUtils.getNavBarHeight();
            } else {
                params.height = AdaptScreenUtils.pt2Px(235);
            }
        } else {
            if (BarUtils.isNavBarVisible(getActivity())) {
                params.height = AdaptScreenUtils.pt2Px(166) + BarUtils.getNavBarHeight();
            } else {
                params.height = AdaptScreenUtils.pt2Px(166);
            }
        }
        params.gravity = Gravity.BOTTOM;
        this.getDialog().getWindow().setAttributes(params);
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.statusBarColor(R.color.colorBlack);
        immersionBarHelper.init();
    }

    public interface ShareListener {
        void onShare(Share share);
    }

    public interface ExtraClickListener {
        void onExtraClick();
    }
}
