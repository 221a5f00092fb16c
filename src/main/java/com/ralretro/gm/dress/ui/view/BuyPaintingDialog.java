/*
 * Shows a painting's icon, name and price and lets the user buy it, either with diamonds (price
 * type 2, behind a login prompt and a balance check) or with coins (price type 3, requested at
 * once). Every purchase request goes through PurchaseViewModel.buyItem; initView observes its
 * LiveData, and onBuyResult hides the loading dialog, lowers the local balance and notifies the
 * BuyCallback. A Painting must be in the "data" argument before initView runs, because initViews
 * and the click handlers dereference it. The EventBus registration made in initView and released
 * in onDestroy delivers sticky RewardEvents after a reward-video schema is opened.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.RewardVideoSchema;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import app.dress.core.main.databinding.DialogBuyPaintingBinding;
import app.event.RewardEvent;
import app.manager.UserManager;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.viewmodel.PurchaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买画作对话框
 */
public class BuyPaintingDialog extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Simple class name, returned by getDialogTag as this dialog's tag.
     */
    public static final String TAG = BuyPaintingDialog.class.getSimpleName();

    private DialogBuyPaintingBinding binding;
    private PurchaseViewModel viewModel;

    /**
     * Read from the "data" argument; initViews, onClick, purchase and onRewardEvent all
     * dereference it.
     */
    private Painting painting;
    /**
     * Optional host hook set through setCallback; every call site checks it for null first.
     */
    private BuyCallback callback;
    /**
     * Created once in initViews and shown before each buy request; onBuyResult dismisses it only
     * while it is showing.
     */
    private LoadingNoBgDialog loadingDialog;


    /**
     * onBuySuccess receives the server result on every return code of 0, and that result may be
     * null. onRewardGranted fires on a successful type-5 reward event whose id matches this
     * painting.
     */
    public interface BuyCallback {
        void onBuySuccess(BuyResponse response);
        void onRewardGranted();
    }

    /**
     * Invoked by the close branch of onClick just before the dialog dismisses itself.
     */
    public interface OnCloseListener {
        void close();
    }
    private OnCloseListener closeListener;

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492927;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Because onRewardEvent is sticky, a RewardEvent posted before this registration is
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        binding = DialogBuyPaintingBinding.bind(view);

        // Must come before initViews, which reads painting and its BuyItem.
        readArguments();
        initViews();

        // The ViewModel is scoped to this fragment and observed with the fragment as owner, so
        // results are delivered only while the dialog's lifecycle is active.
        viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        viewModel.getBuyData().observe(this, dataResult -> BuyPaintingDialog.this.onBuyResult(dataResult));
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            painting = (Painting) bundle.getSerializable("data");
            bundle.getBoolean("showTry");
        }
    }

    private void initViews() {
        binding.closeButton.setOnClickListener(this);
        binding.buyButton.setOnClickListener(this);
        binding.tryButton.setOnClickListener(this);

        loadingDialog = new LoadingNoBgDialog();

        BuyItem buyItem = painting.getBuyItem();
        Glide.with(this).load(painting.getIcon()).into(binding.paintingImage);
        binding.nameText.setText(painting.getName());

        // Only types 2 and 3 show the icon and price. The shown price is the discount price when
        // the discount is enabled, so price 100 with discount 80 shows "80". Any other type leaves
        // the icon and text as the layout sets them.
        int priceType = buyItem.getPriceType();
        switch (priceType) {
            case 2:
                binding.priceIcon.setVisibility(View.VISIBLE);
                binding.priceIcon.setImageResource(2131231134);

                if (buyItem.isDiscountEnable()) {
                    binding.priceText.setText(String.valueOf(buyItem.getDiscountPrice()));
                } else {
                    binding.priceText.setText(String.valueOf(buyItem.getPrice()));
                }
                break;
            case 3:
                binding.priceIcon.setVisibility(View.VISIBLE);
                binding.priceIcon.setImageResource(2131231120);

                if (buyItem.isDiscountEnable()) {
                    binding.priceText.setText(String.valueOf(buyItem.getDiscountPrice()));
                } else {
                    binding.priceText.setText(String.valueOf(buyItem.getPrice()));
                }
                break;
        }
    }


    /**
     * Runs for every buy result, whether it succeeded or failed.
     */
    private void onBuyResult(DataResult<BuyResponse> dataResult) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        // Undoes the 0.5 dimming applied when the request was sent.
        binding.buyButton.setAlpha(1.0f);
        if (dataResult.getRetCd() == 0) {
            if (dataResult.getResult() != null) {
                // Only status 1 lowers the local balance. The amount follows the same
                // discount-or-regular rule as the display: a 100 item discounted to 80 deducts 80
                // diamonds for type 2 or 80 coins for type 3.
                if (dataResult.getResult().getStatus() == 1) {
                    BuyItem buyItem = painting.getBuyItem();
                    int price = buyItem.isDiscountEnable() ? buyItem.getDiscountPrice() : buyItem.getPrice();
                    User user = UserManager.getInstance().getUser();
                    if (buyItem != null && user != null) {
                        switch (buyItem.getPriceType()) {
                            case 2:
                                UserManager.getInstance().deductDiamond(price);
                                break;
                            case 3:
                                UserManager.getInstance().deductCoin(price);
                                break;
                        }
                    }
                }
            }
            // Reached on any return code of 0, even when the status is not 1 or the result is
            // null.
            if (callback != null) callback.onBuySuccess(dataResult.getResult());
        } else {
            // StringUtils.isEmpty treats null as empty, so a missing server message falls back to
            // the resource string.
            if (StringUtils.isEmpty(dataResult.getErrorMessage())) {
                showToast(getString(2131755108));
            } else {
                showToast(dataResult.getErrorMessage());
            }
        }
    }

    public void setCallback(BuyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                // Type 2 needs either a login or an explicit guest choice before purchase checks
                // the diamond balance. Type 3 sends the request straight away, with no local
                // balance check. Any other type only shows an unsupported toast.
                int priceType = painting.getBuyItem().getPriceType();
                switch (priceType) {
                    case 2:
                        if (UserManager.getInstance().isLoggedIn()) {
                            purchase();
                        } else {
                            TwoBtnDialog twoBtnDialog = new TwoBtnDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", new LabelInfo("游客登录", getString(2131755157), "前往登录", "直接购买"));
                            twoBtnDialog.setArguments(bundle);
                            twoBtnDialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirm() {
                                    // The confirm choice buys as a guest without logging in.
                                    twoBtnDialog.dismiss();
                                    purchase();
                                }

                                @Override
                                public void onCancel() {
                                    // The cancel choice opens the login screen with source "buy"
                                    // and leaves this dialog open.
                                    twoBtnDialog.dismiss();
                                    LoginActivity.launchWithSource(getContext(), "buy");
                                }

                                @Override
                                public void close() {
                                }
                            });
                            twoBtnDialog.show(getContext());
                        }
                        break;
                    case 3:
                        loadingDialog.show(getContext());
                        binding.buyButton.setAlpha(0.5f);
                        viewModel.buyItem(painting.getBuyItem().getId());
                        break;

                    default:
                        showToast("暂不支持购买");
                        break;
                }
                break;
            // The schema is built from the painting id and type 5, which are the same two values
            // onRewardEvent later matches.
            case R.id.guide: {
                // 观看激励视频获得体验机会
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RewardVideoSchema.getSchema(painting.getId(), 5))));
                break;
            }
            case R.id.close:
                // The listener runs before dismissal. dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws after the state has been saved.
                if (closeListener != null) {
                    closeListener.close();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 购买画作
     */
    private void purchase() {
        // Uses the discount price when enabled and compares it with the diamond count, where equal
        // still passes. For example, price 80 with 50 diamonds builds the shortfall message with
        // 30, and its confirm opens GoodsActivity.
        int price = painting.getBuyItem().getPrice();
        if (painting.getBuyItem().isDiscountEnable()) {
            price = painting.getBuyItem().getDiscountPrice();
        }
        if (price <= UserManager.getInstance().getDiamondCount()) {
            loadingDialog.show(getContext());
            binding.buyButton.setAlpha(0.5f);
            viewModel.buyItem(painting.getBuyItem().getId());
        } else {
            final OneBtnDialog oneBtnDialog = new OneBtnDialog();
            Bundle bundle = new Bundle();
            String content = "还差" + (price - UserManager.getInstance().getDiamondCount()) + "个钻石才能解锁哦\n立即充值即可获得该商品~";
            bundle.putSerializable("data", new ItemInfo("钻石不足", content, "获取钻石"));
            oneBtnDialog.setArguments(bundle);
            oneBtnDialog.setListener(new OneBtnDialog.ButtonListener() {

                @Override
                public void onConfirm() {
                    oneBtnDialog.dismiss();
                    GoodsActivity.start(getContext());
                }

                @Override
                public void close() {
                }
            });
            oneBtnDialog.show(getContext());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the registration made in initView before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRewardEvent(RewardEvent event) {
        // Sticky delivery can happen while the fragment is detached or its activity is gone.
        // Returning early avoids using a missing context for the toast or the callback.
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }

        // Any failed event shows the toast whatever its type or id. Successful events are ignored
        // unless they are type 5 with this painting's id.
        if (event.success) {
            if (event.type == 5) {
                if (event.id != painting.getId()) {
                    return;
                }

                if (callback != null) {
                    callback.onRewardGranted();
                }
            }
        } else {
            showToast("未完成任务获得体验机会哟~");
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }
}
