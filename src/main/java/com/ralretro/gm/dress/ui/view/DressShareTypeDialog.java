/*
 * Offers two share types in a full-width bottom dialog that is 256pt tall. The two share buttons
 * report type 1 or 2 to OnShareTypeListener.onShareTypeSelected, and the close button dismisses.
 * Choosing a type leaves the dialog open. initView also sets the status bar colour through
 * ImmersionBar for this fragment.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.DressShareTypeDialogBinding;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;

public class DressShareTypeDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = DressShareTypeDialog.class.getSimpleName();
    public DressShareTypeDialogBinding binding;
    public OnShareTypeListener listener;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Each button id maps to a fixed type number. With a null listener, both share buttons
            // do nothing.
            case 2131296838:{
                if (listener!=null) listener.onShareTypeSelected(1);
                break;
            }
            case 2131296839:{
                if (listener!=null) listener.onShareTypeSelected(2);
                break;
            }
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
        binding = DressShareTypeDialogBinding.bind(rootView);
        binding.closeButton.setOnClickListener(this);
        binding.shareTypeOneButton.setOnClickListener(this);
        binding.shareTypeTwoButton.setOnClickListener(this);
        // Adaptation is closed before the height is converted from pt to pixels.
        AdaptScreenUtils.closeAdapt(getResources());
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = AdaptScreenUtils.pt2Px(256.0F);
        // Screen width plus BOTTOM gravity makes the dialog span the bottom edge at a fixed height
        // rather than wrapping its content.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        ImmersionBar helper = ImmersionBar.with(this);
        helper.statusBarColor(2131099969);
        // The ImmersionBar settings take effect only when init is called after the colour is set.
        helper.init();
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
        return 2131492984;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public interface OnShareTypeListener {
        void onShareTypeSelected(int type);
    }
}
