/*
 * Shows a promotional image and button label from the serialized MessageDialogBigData argument and
 * routes the action button by data type. Both buttons report to the optional ActionListener and
 * then dismiss. For the action button, type 1 opens the data URL in WebViewActivity and type 2
 * hands it to any app that handles an ACTION_VIEW intent. isCancelableOnTouchOutside and
 * onBackKeyPressed both return true.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.MessageDialogBigBinding;
import app.network.secure.ImageLoader;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.MessageDialogBigData;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

public class MessageDialogBig extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = MessageDialogBig.class.getSimpleName();

    public interface ActionListener {
        void onConfirm();

        void close();
    }

    public MessageDialogBigBinding binding;
    public MessageDialogBigData data;
    public ActionListener listener;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = MessageDialogBigBinding.bind(root);
        binding.btnClose.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        loadArguments();
        updateView();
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
        return 2131493053;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            data = (MessageDialogBigData) args.getSerializable("data");
        }
    }

    public final void updateView() {
        if (data == null) {
            return;
        }
        ImageLoader.loadImage(getContext(), binding.ivEntry, data.getEntryImg());
        binding.btnAction.setText(data.getButtonName());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            if (listener != null) {
                listener.onConfirm();
            }
            // The dialog is dismissed for every type; types other than 1 and 2 only close it.
            dismiss();
            switch (data.getType()) {
                case 1:
                    WebViewActivity.start(getContext(), data.getUrl());
                    break;
                case 2:
                    // A URL that no activity can handle makes startActivity throw; the exception
                    // is caught with no action, so the tap just closes the dialog.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getUrl()));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;
            }
        } else if (id == R.id.btn_close) {
            if (listener != null) {
                listener.close();
            }
            dismiss();
        }
    }
}
