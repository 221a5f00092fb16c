/*
 * Shows a compact menu of three sections in a small window near the top-right corner. Each
 * section's click goes to onClick, which maps the three ids to onPrimaryAction, onSecondaryAction
 * and onTertiaryAction on the optional listener. Picking an action does not dismiss the dialog.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ThreeSectionBinding;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class DressOperatingDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = DressOperatingDialog.class.getSimpleName();
    public ThreeSectionBinding binding;
    public OnOperatingActionListener listener;

    @Override
    public void onClick(View v) {

        // A missing listener makes every section a no-op, and ids not listed are ignored.
        switch (v.getId()) {
            case 2131296781:{
                if (listener!=null) listener.onTertiaryAction();
                break;
            }
            case 2131296830:{
                if (listener!=null) listener.onSecondaryAction();
                break;
            }
            case 2131296837:{
                if (listener!=null) listener.onPrimaryAction();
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
        binding = ThreeSectionBinding.bind(rootView);
        AdaptScreenUtils.closeAdapt(getContext().getResources());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置窗口居右
        window.setGravity(Gravity.TOP | Gravity.END);

        // 设置窗口的位置和大小
        params.x = AdaptScreenUtils.pt2Px(15.0F);
        params.y = AdaptScreenUtils.pt2Px(54.0F);
        params.width = AdaptScreenUtils.pt2Px(127.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The params must be set back on the window for the new position and 127pt width to apply.
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        binding.secondSection.setOnClickListener(this);
        binding.firstSection.setOnClickListener(this);
        binding.thirdSection.setOnClickListener(this);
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
        return 2131492982;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }
    @Override
    public boolean onBackKeyPressed() {
        return true;
    }
    public interface OnOperatingActionListener {
        void onPrimaryAction();

        void onSecondaryAction();

        void onTertiaryAction();
    }
}
