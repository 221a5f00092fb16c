/*
 * Shows a ticket offer and passes a buy click to its host. initView wires the buttons, fetches the
 * activity-scoped ChapterViewModel, asks it to load the price and observes the result.
 * onPriceLoaded stores the TicketPrice and fills in the count, title and cost. The buy button logs
 * an event and hands the stored price to OnPurchaseListener, which carries out the purchase; the
 * dialog itself stays open.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.network.secure.EventTracker;
import app.ui.binding.TicketDialogBinding;
import app.viewmodel.ChapterViewModel;

public class TicketDialog extends AbsDialogFragment implements View.OnClickListener {

    public interface OnPurchaseListener {
        void onPurchase(TicketPrice price);
    }

    public static final String TAG = TicketDialog.class.getSimpleName();

    public TicketDialogBinding binding;

    /**
     * Null until a price loads successfully, and a buy click before that passes null to the
     * listener.
     */
    public TicketPrice price;
    public OnPurchaseListener listener;
    public ChapterViewModel viewModel;

    public void setOnPurchaseListener(OnPurchaseListener listener) {
        this.listener = listener;
    }


    /**
     * The count appears both in the +N label and in the title. The diamond cost is set only when
     * getConsume is not null; otherwise buyPriceTv keeps its layout text. On failure, any price
     * loaded earlier is kept.
     */
    public final void onPriceLoaded(DataResult<TicketPrice> result) {
        if (result.isSuccess()) {
            this.price = result.getResult();
            binding.buyNoTv.setText("+" + price.getCount());
            binding.ticketTitleTv.setText("购买门票需花费钻石\n可一次性购买" + price.getCount() + "张门票哦~");
            if (null != price.getConsume()) {
                binding.buyPriceTv.setText(String.valueOf(price.getConsume().getCount()));
            }
        }else {
            showToast("哦噢，网络出现错误~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.buyIv:
                EventTracker.onEvent("ttzb_risk_ticket_buy_cli");
                if (null != listener) {
                    listener.onPurchase(price);
                }
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        binding = TicketDialogBinding.bind(rootView);
        binding.closeIv.setOnClickListener(this);
        binding.buyIv.setOnClickListener(this);

        // Scoped to the activity, so the host shares this ViewModel. Observing with this dialog
        // as owner removes the observer when the dialog is destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(ChapterViewModel.class);
        // The ViewModel outlives this dialog, so LiveData delivers any price it already holds as
        // soon as the observer starts. That value is replaced when this load returns.
        viewModel.loadTicketPrice();
        viewModel.getTicketPriceData().observe(this, this::onPriceLoaded);

        // Logged each time the view is set up, alongside the click event logged in onClick.
        EventTracker.onEvent("ttzb_risk_ticket_buy_show");
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_dialog;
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
