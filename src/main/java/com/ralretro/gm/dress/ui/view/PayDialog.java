/*
 * Bottom-anchored purchase dialog that shows the Goods passed under the "data" argument and runs a
 * two-stage payment. Confirm shows a loading dialog and asks OrderViewModel for an order. A
 * successful order result keeps its out_trade_no and hands the order to WxPayManager. The payment
 * outcome comes back as a PayEvent on the main thread through EventBus, which the dialog registers
 * for in initView and unregisters from in onDestroy. A status of 0 starts an order-detail lookup
 * by the stored out_trade_no, whose success credits gems through UserManager, and failures and the
 * lookup's result are reported to the optional PayResultListener.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Goods;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.WxOrder;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.PayDialogBinding;
import app.manager.UserManager;
import app.pay.WxPayManager;
import app.event.PayEvent;
import app.viewmodel.OrderViewModel;
import app.network.secure.EventTracker;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = PayDialog.class.getSimpleName();
    public PayDialogBinding binding;

    public LoadingDialog loadingDialog;

    public Goods goods;

    public OrderViewModel viewModel;

    /**
     * Set only by a successful order result and read when a status-0 PayEvent arrives; it stays
     * null if no order was created.
     */
    public String outTradeNo;

    public PayResultListener listener;

    /**
     * Copied from each PayEvent before its status is handled, so handleOrderDetail reports the
     * type of the event that started the lookup; the order-creation failure path reports 0
     * instead.
     */
    public int payType;

    /**
     * Leaves goods null when there are no arguments, in which case updateView draws nothing.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (Goods) bundle.getSerializable("data");
        }
    }

    public void setPayListener(PayResultListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_dialog;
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

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The loading dialog stays up through order creation and payment; it is closed by the
            // failure branches and by handleOrderDetail.
            case R.id.btn_confirm:
                loadingDialog.show(getContext());
                viewModel.requestWxOrder(goods.getId());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        binding = PayDialogBinding.bind(view);
        AdaptScreenUtils.closeAdapt(getResources());
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        AdaptScreenUtils.closeAdapt(getResources());
        // Full screen width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // edge of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();


        // The height is AdaptScreenUtils.pt2Px(194F), plus BarUtils.getNavBarHeight() only when BarUtils.isNavBarVisible holds for the activity.
        if (BarUtils.isNavBarVisible(getActivity())) {
            params.height = AdaptScreenUtils.pt2Px(194F) + BarUtils.getNavBarHeight();
        } else {
            params.height = AdaptScreenUtils.pt2Px(194F);
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.statusBarColor(R.color.colorWhite);
        immersionBarHelper.init();
        // Arguments must be read before updateView, which returns early while goods is null.
        readArguments();
        updateView();
        // The ViewModel, its observers, the loading dialog and the EventBus registration are all
        // created here, so onClick and payEvent depend on initView having run first.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        viewModel.getWxOrderResult().observe(this, result -> handleWxOrder(result));
        viewModel.getOrderDetailResult().observe(this, result -> handleOrderDetail(result));
        loadingDialog = new LoadingDialog();
        EventBus.getDefault().register(this);
    }

    public final void updateView() {
        if (goods == null) return;
        // With name "A" and gift label "B" the title reads "A(B)"; an empty label shows the name
        // alone.
        if (StringUtils.isEmpty(goods.getGiftLabel())) {
            binding.tvName.setText(goods.getName());
        } else {
            binding.tvName.setText(goods.getName() + "(" + goods.getGiftLabel() + ")");
        }
        binding.tvMoney.setText("需支付金额：" + goods.getMoneyLabel() + "元");
    }

    private void handleWxOrder(DataResult<WxOrder> result) {
        // Success needs both a zero return code and a non-null body; anything else closes the
        // loading dialog and reports failure with type 0.
        if (result.getRetCd() == 0 && result.getResult() != null) {
            outTradeNo = result.getResult().getOut_trade_no();
            Map<String, Object> args = new HashMap<>();
            args.put("goods_id", goods.getId());
            EventTracker.onEvent("wx_order_open");
            WxPayManager.getInstance().pay(result.getResult());
        } else {
            loadingDialog.dismiss();
            if (listener != null) {
                listener.onPayFailed(0);
            }
        }
    }

    private void handleOrderDetail(DataResult<OrderDetail> result) {
        // The loading dialog is closed first, whatever the result.
        loadingDialog.dismiss();
        if (result.getRetCd() == 0 && result.getResult() != null) {
            // Adds the order detail's medium count to the user's gem total before the listener
            // hears of the success.
            UserManager.getInstance().addGems(result.getResult().getMedium());
            if (listener != null) {
                listener.onPaySuccess(payType, result.getResult());
            }
        } else {
            if (listener != null) {
                listener.onPayFailed(payType);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        payType = event.type;
        // Status 0 starts the order-detail lookup and leaves the loading dialog up until
        // handleOrderDetail runs; status 1 closes it and reports failure; any other status does
        // nothing.
        switch (event.status) {
            case 0:
                viewModel.loadOrderDetail(outTradeNo);
                break;
            case 1:
                loadingDialog.dismiss();
                if (listener != null) {
                    listener.onPayFailed(event.type);
                }
                break;
        }
    }

    /**
     * Receives the outcome; type is the PayEvent type, or 0 when order creation failed.
     */
    public interface PayResultListener {
        void onPaySuccess(int type, OrderDetail orderDetail);

        void onPayFailed(int type);
    }
}
