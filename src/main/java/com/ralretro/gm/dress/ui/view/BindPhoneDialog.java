/*
 * Two-action dialog. Confirm notifies the listener's onBound, opens LoginActivity with source
 * "bind" and dismisses. Close notifies the listener's close and dismisses even if state has
 * already been saved.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import shared.dress.app.core.databinding.BindPhoneDialogBinding;

public class BindPhoneDialog extends AbsDialogFragment implements View.OnClickListener {
    private static final String TAG = BindPhoneDialog.class.getSimpleName();
    private BindPhoneDialogBinding binding;

    /**
     * Optional; both callbacks are skipped while it is null.
     */
    public BindPhoneListener listener;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding = BindPhoneDialogBinding.bind(view);
        binding.btnConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        setupContent();
        updateView();
    }

    private void setupContent() {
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
        return 2131492900;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    private void updateView() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (null != listener) {
                    listener.onBound();
                }
                // The listener hears onBound before login opens, and then the dialog dismisses
                // normally.
                LoginActivity.launchWithSource(getActivity(), "bind");
                dismiss();
                break;
            case R.id.iv_close:
                if (null != listener) {
                    listener.close();
                }
                // dismissAllowingStateLoss lets the close go through even after the activity has
                // saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface BindPhoneListener {

        void onBound();

        void close();
    }
}
