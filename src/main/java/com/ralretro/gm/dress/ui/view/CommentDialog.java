/*
 * Presents a small confirm/cancel dialog whose three clickable views all route to onClick. Of the
 * handled ids, one calls onConfirm on the OnCommentActionListener, one calls onCancel, and the
 * third only closes. Every handled id ends with dismiss.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.ButtonImageBinding;

public class CommentDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = CommentDialog.class.getSimpleName();
    public ButtonImageBinding binding;
    public OnCommentActionListener listener;

    /**
     * With no listener set, confirm and cancel still close the dialog.
     */
    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        // The listener is called before dismiss, and a null listener is skipped. Unhandled ids do
        // nothing.
        switch (v.getId()) {
            case 2131296365:{
                if (listener!=null) listener.onConfirm();
                dismiss();
                break;
            }
            case 2131296634:{
                dismiss();
                break;
            }
            case 2131297301:{
                if (listener!=null) listener.onCancel();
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
        binding = ButtonImageBinding.bind(rootView);
        // The button, close image and title view share this one click handler.
        binding.button.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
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
        return 2131492950;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public interface OnCommentActionListener {
        void onCancel();
        void onConfirm();
    }
}
