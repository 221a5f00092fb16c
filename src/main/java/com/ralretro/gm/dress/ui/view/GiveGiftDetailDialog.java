/*
 * Sets up an AbsDialogFragment through overrides for layout, theme, tag and outside-touch cancel.
 * In initView it registers itself as the click handler for both buttons and loads the present's
 * two images with Glide. Nothing is sent from here: all work after a choice is left to the
 * GiveGiftDetailListener, which must be set before the user taps for either callback to run.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

/**
 * Asks to confirm sending the Present passed as the "data" argument, showing its icon, name and
 * price. Confirm only notifies the listener; close notifies it and then dismisses.
 */
public class GiveGiftDetailDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = GiveGiftDetailDialog.class.getSimpleName();

    public interface GiveGiftDetailListener {
        void onConfirm();

        void close();
    }

    /**
     * Public and may be null; onClick checks it before each callback.
     */
    public GiveGiftDetailListener listener;

    public void setListener(GiveGiftDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_give_gift_detail;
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
        return false;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        view.findViewById(R.id.give_gift_detail_confirm).setOnClickListener(this);
        view.findViewById(R.id.give_gift_detail_close).setOnClickListener(this);
        // Needs a non-null "data" Present whose getConsume() is non-null, or initView throws while
        // filling the price views.
        Present present = (Present) getArguments().getSerializable("data");
        Glide.with(this).load(present.getIcon()).into((ImageView) view.findViewById(R.id.give_gift_detail_icon));
        ((TextView) view.findViewById(R.id.give_gift_detail_name)).setText(present.getName());
        // The price row shows the consume's icon and its count through String.valueOf, so a count
        // of 50 shows as "50".
        Glide.with(this).load(present.getConsume().getIcon())
                .into((ImageView) view.findViewById(R.id.give_gift_detail_price_icon));
        ((TextView) view.findViewById(R.id.give_gift_detail_price)).setText(String.valueOf(present.getConsume().getCount()));
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in initView reach this handler; any other view id falls
        // through both branches and does nothing.
        if (view.getId() == R.id.give_gift_detail_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view.getId() == R.id.give_gift_detail_close) {
            if (listener != null) {
                listener.close();
            }
            dismiss();
        }
    }
}
