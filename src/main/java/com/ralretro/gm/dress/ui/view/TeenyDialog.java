/*
 * Bottom dialog with three buttons. Close and confirm only dismiss it; yes opens SettingActivity
 * with the value "TEENY_OPEN" and then dismisses.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.TeenyDialogBinding;

public class TeenyDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = TeenyDialog.class.getSimpleName();

    public TeenyDialogBinding binding;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
            case R.id.confirmIv:
                dismiss();
                break;
            // The string is handed to SettingActivity.startWithData, and that activity decides
            // what it does.
            case R.id.yesIv:
                SettingActivity.startWithData(getActivity(), "TEENY_OPEN");
                dismiss();
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        // Only these three views get the listener, and each of them has a case in onClick.
        binding = TeenyDialogBinding.bind(rootView);
        binding.closeIv.setOnClickListener(this);
        binding.confirmIv.setOnClickListener(this);
        binding.yesIv.setOnClickListener(this);
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.teeny_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }
}
