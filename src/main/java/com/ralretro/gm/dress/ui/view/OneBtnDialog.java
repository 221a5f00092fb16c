/*
 * Shows a one-button notice built from a serialized ItemInfo argument and forwards its buttons to
 * ButtonListener. The info's title becomes the title, its icon field becomes the content text, and
 * its url field, when not empty, becomes the action button label. Its selected flag decides
 * whether the close button is visible. The action button only notifies onConfirm and leaves the
 * dialog open, while close notifies close and then dismisses.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.OneBtnDialogBinding;
import app.ui.adapter.ItemInfo;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.StringUtils;

public class OneBtnDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = OneBtnDialog.class.getSimpleName();

    public interface ButtonListener {
        void onConfirm();

        void close();
    }

    public OneBtnDialogBinding binding;
    public OneBtnDialog.ButtonListener listener;
    public ItemInfo data;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = OneBtnDialogBinding.bind(root);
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
        return 2131493104;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            data = (ItemInfo) args.getSerializable("data");
        }
    }

    public final void updateView() {
        if (data == null) {
            return;
        }
        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getIcon());
        // When StringUtils.isEmpty(data.getUrl()) is true, the layout's own button label stays.
        if (!StringUtils.isEmpty(data.getUrl())) {
            binding.btnAction.setText(data.getUrl());
        }
        // With selected false the close button is GONE, and the action button does not dismiss.
        // Closing then relies on the listener, touch outside or the back key, whose methods here
        // return true.
        if (data.isSelected()) {
            binding.btnClose.setVisibility(View.VISIBLE);
        } else {
            binding.btnClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.btn_close) {
            if (listener != null) {
                listener.close();
            }
            // dismissAllowingStateLoss lets the close work even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    public void setListener(OneBtnDialog.ButtonListener listener) {
        this.listener = listener;
    }

}
