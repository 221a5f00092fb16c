/*
 * Bottom dialog with a title, body text and two labelled buttons, filled from a LabelInfo passed
 * as the "data" argument. initView binds the buttons, reads the argument and calls updateView.
 * Clicks go to OnButtonClickListener.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import app.ui.binding.TwoBtnDialogBinding;
import app.ui.adapter.LabelInfo;

public class TwoBtnDialog extends AbsDialogFragment implements View.OnClickListener {


    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();

        void close();
    }

    public static final String TAG = TwoBtnDialog.class.getSimpleName();
    public TwoBtnDialogBinding binding;
    /**
     * Null until loadArguments finds the "data" argument. Its name becomes the title and its id
     * the body text.
     */
    public LabelInfo item;

    public OnButtonClickListener listener;

    public final void loadArguments() {
        Bundle args = getArguments();
        if (null != args) {
            item = (LabelInfo) args.getSerializable("data");
        }
    }

    public void setButtonListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither button closes the dialog, so the listener has to dismiss it if needed. The close
     * icon notifies the listener first and then dismisses, even after the host has saved its
     * state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                if (null != listener) {
                    listener.onCancel();
                }
                break;
            case R.id.cancelBtn:
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            case R.id.closeIv:
                if (null != listener) {
                    listener.close();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        binding = TwoBtnDialogBinding.bind(rootView);
        binding.closeIv.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

        // Must come before updateView, which does nothing while item is null.
        loadArguments();
        updateView();
    }

    /**
     * Does nothing without the argument. The item's url labels the confirmBtn view, which runs
     * onCancel, and its description the cancelBtn view, which runs onConfirm. Each keeps its
     * layout text when the field is empty.
     */
    public final void updateView() {
        if (null == item) {
            return;
        }
        binding.titleTv.setText(item.getName());
        binding.contentTv.setText(item.getId());
        if (!StringUtils.isEmpty(item.getUrl())) {
            binding.confirmBtn.setText(item.getUrl());
        }
        if (!StringUtils.isEmpty(item.getDescription())) {
            binding.cancelBtn.setText(item.getDescription());
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.two_btn_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }
}
