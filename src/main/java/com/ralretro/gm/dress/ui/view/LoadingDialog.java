package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

/**
 * Loading spinner dialog on a background; LoadingNoBgDialog is its sibling without one. A touch
 * outside does not close it.
 */
public class LoadingDialog extends AbsDialogFragment {
    public static final String TAG = LoadingDialog.class.getSimpleName();

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public int getThemeResId() {
        return 2131820786;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }
}
