/*
 * Confirmation dialog shown after a top-up: it reads Goods from the "data" argument, shows that
 * item's order medium count, and the done button dismisses it.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Goods;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.PayFinishDialogBinding;

public class PayFinishDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = PayFinishDialog.class.getSimpleName();
    public PayFinishDialogBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.pay_finish_dialog;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public Goods goods;

    /**
     * Called from initView before updateView; goods stays null when there are no arguments.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (Goods) bundle.getSerializable("data");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                dismiss();
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        binding = PayFinishDialogBinding.bind(view);
        binding.btnDone.setOnClickListener(this);
        readArguments();
        updateView();
    }

    public final void updateView() {
        // With an order medium count of 60 the increment reads "+60" and the content reads
        // "本次充值获得60钻"; without goods both views keep their layout text.
        if (goods == null) return;
        binding.tvIncrement.setText("+" + goods.getOrderMediumCount());
        binding.tvContent.setText("本次充值获得" + goods.getOrderMediumCount() + "钻");
    }
}
