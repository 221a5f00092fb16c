/*
 * Shows a purchase dialog for one BuyItem read from the fragment arguments. It loads the item's
 * detail through PurchaseViewModel and renders the poster, price and included dress item icons
 * according to the item's price type. The buy button picks a payment path by price type: a direct
 * request for type 3, a diamond-checked purchase for type 2, a rewarded video for type 1, or a
 * share flow for types 5 and 6 whose outcome arrives as an EventBus ShareResultEvent. Purchases go
 * through viewModel.buyItem, and onBuyResult closes the overlays, notifies BuyListener and deducts
 * the local balance. The gift button either opens friend selection or sends a present to the
 * author argument, then sends an IM custom message.
 */
package com.ralretro.gm.dress.ui.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.tauth.IUiListener;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.SelectFriendActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.databinding.DialogBuySuitBinding;
import app.dress.module.core.event.ShareResultEvent;
import app.manager.AdManagerHolder;
import app.manager.UserManager;
import app.share.ApiHolder;
import app.share.ShareManager;
import app.ui.adapter.ImageUrlAdapter;
import app.ui.adapter.LabelInfo;
import app.viewmodel.PresentViewModel;
import app.viewmodel.PurchaseViewModel;
import app.network.secure.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuySuitDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = BuySuitDialog.class.getSimpleName();

    /**
     * Holds the most recently loaded reward ad; it is assigned in onRewardVideoAdLoad before its
     * interaction listener is attached and the video is shown.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Called by the close branch of onClick just before the dialog dismisses itself.
     */
    public interface CloseListener {
        void close();
    }

    /**
     * Receives the outcome of buyItem through onBuyResult; onBuyError is also called by
     * handleAdError when the ad path fails.
     */
    public interface BuyListener {
        void onBuySuccess(BuyResponse response);

        void onBuyError(String msg);
    }

    /**
     * Created lazily by initAdNative and stays null if creation threw, which showRewardAd treats
     * as an ad error.
     */
    public TTAdNative adNative;

    /**
     * Share target picked in ShareDialog; startShare stores it before the save request so that
     * onShareResult can read its id when the asynchronous reply arrives.
     */
    public Share share;

    public CloseListener closeListener;
    public BuyItem buyItem;

    public BuyListener buyListener;

    public DialogBuySuitBinding binding;

    public PurchaseViewModel viewModel;

    public PresentViewModel giftPresenter;

    /**
     * Optional gift receiver from the "author" argument; null sends the gift button to friend
     * selection, otherwise onGiftResult uses its user name as the IM receiver.
     */
    public Author author;

    /**
     * Overlay for the detail, purchase, ad and gift requests; it is created in initView only when
     * buyItem is non-null, and later handlers use it directly.
     */
    public LoadingNoBgDialog loadingNoBgDialog;
    /**
     * Overlay shown by startShare while the share detail is being saved.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created anew on each type 5 or 6 click; shareEvent dismisses it directly.
     */
    public com.ralretro.gm.dress.ui.view.ShareDialog shareDialog;

    /**
     * Passed to ApiHolder's share for share ids 3 and 4, so it must be set before such a share
     * starts.
     */
    public IUiListener shareCallback;

    /**
     * Reward ad request, built on the first showRewardAd call and reused after that.
     */
    public AdSlot adSlot;

    public void setShareCallback(IUiListener shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    /**
     * readArguments must run before the isGot check because buyItem comes from the arguments. All
     * observers use this fragment as lifecycle owner.
     */
    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = DialogBuySuitBinding.bind(root);
        binding.ivClose.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);
        binding.btnGift.setOnClickListener(this);
        readArguments();
        // Half alpha marks an item the user already owns; onClick ignores buy clicks for such
        // items.
        if (buyItem.isGot()) {
            binding.btnBuy.setAlpha(0.5f);
        } else {
            binding.btnBuy.setAlpha(1.0f);
        }
        EventBus.getDefault().register(this);
        // Both ViewModels are scoped to this fragment, so their results are delivered only to this
        // dialog instance.
        viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        giftPresenter = new ViewModelProvider(this).get(PresentViewModel.class);
        giftPresenter.getPresentResult().observe(this, this::onGiftResult);
        viewModel.getBuyData().observe(this, this::onBuyResult);
        if (buyItem != null) {
            // The detail request starts with the overlay visible; onDetailResult dismisses it.
            loadingNoBgDialog = new LoadingNoBgDialog();
            loadingNoBgDialog.show(getContext());
            viewModel.loadBuyDetail(buyItem.getId());
        }

        // Created here but not shown; startShare shows it.
        loadingDialog = new LoadingDialog();

        // LiveData delivers its latest value to a newly active observer, so a detail result posted
        // before this line runs is still received.
        viewModel.getBuyDetailData().observe(this, this::onDetailResult);
        viewModel.getShareDetailData().observe(this, this::onShareResult);
    }

    /**
     * Dismisses the overlay first and then binds; bindDetail itself ignores a null result.
     */
    private void onDetailResult(DataResult result) {
        loadingNoBgDialog.dismissAllowingStateLoss();
        bindDetail(result);
    }

    /**
     * All three overlays close first so nothing covers the share screen that opens next. Share ids
     * 1 and 2 go to ShareManager, 3 and 4 go to ApiHolder, and any other id does nothing.
     */
    private void onShareResult(DataResult result) {
        if (loadingNoBgDialog != null && loadingNoBgDialog.isShowing()) {
            loadingNoBgDialog.dismissAllowingStateLoss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }
        // Only a successful reply with a chosen share continues; in that case the payload is cast
        // to ShareDetail.
        if (result.getRetCd() == 0 && share != null) {
            ShareDetail detail = (ShareDetail) result.getResult();
            int id = share.getId();
            if (id == 1 || id == 2) {
                // Glide loads the icon asynchronously and the share runs only in onResourceReady,
                // so if the icon fails to load no share starts.
                Glide.with(getContext()).asBitmap().load(detail.getIcon()).fitCenter().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        detail.setIconBitmap(bitmap);
                        if (share.getId() == 1) {
                            // Share id 1 maps to ShareManager channel 0 and id 2 maps to channel
                            // 1.
                            ShareManager.getInstance().share(0, detail);
                        } else {
                            ShareManager.getInstance().share(1, detail);
                        }
                    }
                });
            } else if (id == 3 || id == 4) {
                // The key set below is what ApiHolder's share receives; "cflag" is 1 for share id
                // 4 and 2 for share id 3.
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", detail.getTitle());
                bundle.putString("summary", detail.getTxt());
                bundle.putString("targetUrl", detail.getUrl());
                bundle.putString("imageUrl", detail.getIcon());
                if (share.getId() == 4) {
                    bundle.putInt("cflag", 1);
                } else {
                    bundle.putInt("cflag", 2);
                }
                ApiHolder.getApi().share(getActivity(), bundle, shareCallback);
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks the ViewModel to save a ShareDetail for this item, and the reply reaches onShareResult.
     * Share type is 2 for price type 5 and 1 for anything else, so price type 6 gives 1, and
     * material type is always 1.
     */
    private void startShare(Share share) {
        this.share = share;
        loadingDialog.show(getContext());
        ShareDetail detail = new ShareDetail();
        detail.setPid(buyItem.getId());
        if (buyItem.getPriceType() == 5) {
            detail.setShareType(2);
        } else {
            detail.setShareType(1);
        }
        detail.setMaterialType(1);
        viewModel.saveShareDetail(detail);
    }

    /**
     * Reads the "data" and "author" keys; with no arguments both fields keep their previous
     * values, which are null on first creation.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            buyItem = (BuyItem) bundle.getSerializable("data");
            author = (Author) bundle.getSerializable("author");
        }
    }

    /**
     * Sets the price text from the discount or list price first; the price-type switch below may
     * replace it, and retCd other than 0 only shows a toast.
     */
    public final void bindDetail(DataResult<BuyDetailResponse> result) {
        if (buyItem == null || result == null) {
            return;
        }
        if (result.getRetCd() == 0) {
            BuyDetailResponse detail = result.getResult();

            ImageLoader.loadImage(getContext(), binding.ivPoster, detail.getPoster());

            // Example: discount enabled, discountPrice 80 and price 100 shows "80"; disabled shows
            // "100".
            if (buyItem.isDiscountEnable()) {
                binding.tvPrice.setText(String.valueOf(buyItem.getDiscountPrice()));
            } else {
                binding.tvPrice.setText(String.valueOf(buyItem.getPrice()));
            }
            binding.tvTitle.setText(detail.getTitle());

            // An empty or null icon list hides both the section title and the list.
            if (!CollectionUtils.isEmpty(detail.getDressItemIcons())) {
                binding.tvDressItemsTitle.setVisibility(View.VISIBLE);
                binding.rvDressItems.setVisibility(View.VISIBLE);
                ImageUrlAdapter adapter = new ImageUrlAdapter(getContext());
                adapter.setItems(detail.getDressItemIcons());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.rvDressItems.setLayoutManager(layoutManager);
                binding.rvDressItems.setAdapter(adapter);
            } else {
                binding.tvDressItemsTitle.setVisibility(View.GONE);
                binding.rvDressItems.setVisibility(View.GONE);
            }
            // Types 1, 5 and 6 hide the currency icon, replace the price with a label and show the
            // remaining amount as price minus pricePaid (price 5 and paid 2 show 3). Types 2 and 3
            // show the icon and the gift controls, and a zero price swaps the text for a label.
            // Any other type keeps the text set above.
            switch (buyItem.getPriceType()) {
                case 1:
                    binding.ivPriceIcon.setVisibility(View.GONE);
                    binding.tvPrice.setText(getString(2131755224));
                    binding.tvRemaining.setVisibility(View.VISIBLE);
                    binding.tvRemaining.setText(String.format(getString(2131755222), buyItem.getPrice() - buyItem.getPricePaid()));
                    break;
                case 2:
                    binding.ivPriceIcon.setVisibility(View.VISIBLE);
                    binding.tvRemaining.setVisibility(View.GONE);
                    if (buyItem.getPrice() == 0) {
                        binding.tvPrice.setText(getString(2131755152));
                    } else {
                        binding.ivPriceIcon.setImageResource(2131231134);
                    }
                    binding.btnGift.setVisibility(View.VISIBLE);
                    binding.tvGiftHint.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.ivPriceIcon.setVisibility(View.VISIBLE);
                    binding.tvRemaining.setVisibility(View.GONE);
                    if (buyItem.getPrice() == 0) {
                        binding.tvPrice.setText(getString(2131755152));
                    } else {
                        binding.ivPriceIcon.setImageResource(2131231120);
                    }
                    binding.btnGift.setVisibility(View.VISIBLE);
                    binding.tvGiftHint.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    binding.ivPriceIcon.setVisibility(View.GONE);
                    binding.tvPrice.setText(getString(2131755513));
                    binding.tvRemaining.setVisibility(View.VISIBLE);
                    binding.tvRemaining.setText(String.format(getString(2131755514), buyItem.getPrice() - buyItem.getPricePaid()));
                    break;
                case 6:
                    binding.ivPriceIcon.setVisibility(View.GONE);
                    binding.tvPrice.setText(getString(2131755201));
                    binding.tvRemaining.setVisibility(View.VISIBLE);
                    binding.tvRemaining.setText(String.format(getString(2131755198), buyItem.getPrice() - buyItem.getPricePaid()));
                    break;
                default:
                    break;
            }

        } else {
            showToast(getResources().getString(2131755352));
        }

    }

    /**
     * Closes every overlay and restores the button before branching, so failure leaves no overlay
     * on screen.
     */
    private void onBuyResult(DataResult result) {
        if (loadingNoBgDialog != null && loadingNoBgDialog.isShowing()) {
            loadingNoBgDialog.dismissAllowingStateLoss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }

        binding.btnBuy.setAlpha(1.0f);
        if (result.getRetCd() == 0) {
            if (buyListener != null) {
                // The listener is told of success whenever retCd is 0, even if the response status
                // is not 1.
                buyListener.onBuySuccess((BuyResponse) result.getResult());
            }

            // Only status 1 deducts locally, using the discounted price when enabled: type 3 uses
            // coins and type 2 uses diamonds. Example: discountPrice 80 deducts 80, and other
            // price types deduct nothing.
            if (result.getResult() != null && ((BuyResponse) result.getResult()).getStatus() == 1) {
                BuyItem item = buyItem;
                int price = item.isDiscountEnable() ? item.getDiscountPrice() : item.getPrice();
                User user = UserManager.getInstance().getUser();
                if (item != null && user != null) {
                    switch (item.getPriceType()) {
                        case 3:
                            //金币消耗
                            UserManager.getInstance().deductCoin(price);
                            break;
                        case 2:
                            //钻石消耗
                            UserManager.getInstance().deductDiamond(price);
                            break;
                    }
                }
            }
        } else {
            if (buyListener != null) {
                // An empty server message falls back to a string resource.
                if (StringUtils.isEmpty(result.getErrorMessage())) {
                    buyListener.onBuyError(getString(2131755108));
                } else {
                    buyListener.onBuyError(result.getErrorMessage());
                }
            }
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492928;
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
    public boolean shouldApplyWidth() {
        // Delegates to the base width behaviour unchanged.
        return super.shouldApplyWidth();
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    /**
     * Checks the effective price against the local diamond count, and an equal balance is enough:
     * price 100 with 100 diamonds buys. A shortfall only shows a toast saying diamonds are
     * insufficient and suggesting check-in.
     */
    public final void purchase() {
        int price = buyItem.getPrice();
        int targetPrice = buyItem.isDiscountEnable() ? buyItem.getDiscountPrice() : price;
        if (targetPrice <= UserManager.getInstance().getDiamondCount()) {
            loadingNoBgDialog.show(getContext());
            binding.btnBuy.setAlpha(0.5f);
            viewModel.buyItem(buyItem.getId());
        } else {
            showToast("钻石不足，可以去签到获取哟~");
        }
    }

    /**
     * Shared by ad client creation errors, ad load errors, video errors and skipped videos. It restores the button and
     * reports the failure through the listener.
     */
    public final void handleAdError() {
        loadingNoBgDialog.dismissAllowingStateLoss();
        binding.btnBuy.setAlpha(1.0f);
        if (buyListener != null) {
            buyListener.onBuyError(getString(2131755356));
        }
    }

    @Override
    public void onClick(View v) {
        // Owned items do nothing; otherwise the price type selects the payment path.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (buyItem.isGot()) {
                    break;
                }
                switch (buyItem.getPriceType()) {
                    // Type 3 requests the purchase with no local balance check, so the server
                    // reply decides.
                    case 3:
                        loadingNoBgDialog.show(getContext());
                        binding.btnBuy.setAlpha(0.5f);
                        viewModel.buyItem(buyItem.getId());
                        break;
                    case 2:
                        // A logged-out user sees a two-button dialog: onConfirm buys anyway
                        // through purchase, and onCancel opens login with the source "buy".
                        if (UserManager.getInstance().isLoggedIn()) {
                            purchase();
                        } else {
                            TwoBtnDialog dialog = new TwoBtnDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", new LabelInfo(getString(2131755157), "前往登录", "直接购买"));
                            dialog.setArguments(bundle);
                            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {

                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    purchase();
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                    LoginActivity.launchWithSource(getContext(), "buy");
                                }

                                @Override
                                public void close() {

                                }
                            });
                            dialog.show(getContext());
                        }
                        break;
                    // Type 1 plays a reward video; the purchase request is made only when the
                    // video completes.
                    case 1:
                        loadingNoBgDialog.show(getContext());
                        binding.btnBuy.setAlpha(0.5f);
                        showRewardAd(buyItem.getAdId());
                        break;
                    // Types 5 and 6 open ShareDialog, whose selection calls startShare.
                    case 5:
                    case 6:
                        shareDialog = new ShareDialog();
                        shareDialog.setShareListener(this::startShare);
                        shareDialog.show(getContext());
                        break;
                }
                break;
            case R.id.btn_close:
                if (closeListener != null) {
                    closeListener.close();
                }
                dismissAllowingStateLoss();
                break;
            // Without an author, the item is passed to friend selection. With an author, one unit
            // of this item is sent at gift position 2 to the author's id, and the result reaches
            // onGiftResult.
            case R.id.tv_gift:
                //赠送
                if (author == null) {
                    SelectFriendActivity.start(getContext(), buyItem);
                } else {
                    loadingNoBgDialog.show(getContext());
                    RequestPresent present = new RequestPresent();
                    present.setCount(1);
                    present.setGiftId(buyItem.getId());
                    present.setGiftPosition(2);
                    present.setReceiveUid(author.getId());
                    giftPresenter.sendPresent(present);
                }
                break;
        }
    }

    /**
     * Creates adNative on first use and reports an ad error and returns if creation failed. adSlot
     * is built once and then reused, so the screen size and user id come from the first call.
     */
    public final void showRewardAd(String adUnit) {
        if (adNative == null) {
            initAdNative();
        }
        if (adNative == null) {
            handleAdError();
            return;
        }

        StringUtils.isEmpty(adUnit);

        // The user id is read on every call but enters the request only when adSlot is first
        // built.
        long userId = UserManager.getInstance().getUserId();
        if (adSlot == null) {
            float width = ScreenUtils.getScreenWidth();
            float height = ScreenUtils.getScreenHeight();
            // The request asks for 1080x1920 images, an express view of the current screen size
            // and orientation value 1.
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(width, height)
                    .setUserID(String.valueOf(userId))
                    .setOrientation(1)
                    .build();
        }

        // Loading is asynchronous; load errors go to handleAdError, which restores the button.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                handleAdError();
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad returns with no further action, so the overlay and the dimmed button
                // stay as they are.
                if (ad == null) {
                    return;
                }
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    // Completing the video is what triggers the purchase; onBuyResult then clears
                    // the overlay.
                    @Override
                    public void onVideoComplete() {
                        viewModel.buyItem(buyItem.getId());
                    }

                    @Override
                    public void onVideoError() {
                        handleAdError();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        handleAdError();
                    }
                });

                rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_rec_suc");
            }
        });
    }

    /**
     * Any exception is swallowed, leaving adNative null for showRewardAd to detect.
     */
    public final void initAdNative() {
        try {
            adNative = AdManagerHolder.get().createAdNative(getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread and is delivered while registered, between initView and onDestroy.
     * Status 0 buys the item for price type 5; for other types, such as 6, it closes the overlays
     * and this dialog without a purchase request. Status 1 closes only the overlays, and other
     * statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        if (event.status == 0) {
            if (buyItem.getPriceType() == 5) {
                viewModel.buyItem(buyItem.getId());
                showToast(getString(2131755515));
            } else {
                loadingDialog.dismissAllowingStateLoss();
                shareDialog.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
                showToast(getString(2131755202));
            }
        } else if (event.status == 1) {
            loadingDialog.dismissAllowingStateLoss();
            shareDialog.dismissAllowingStateLoss();
            showToast(getString(2131755509));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops share events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On success, deducts the consumed amount by consume type, then sends the present as a
     * Gson-serialized CustomIMMessage to the author's user name.
     */
    public final void onGiftResult(DataResult<Present> result) {
        loadingNoBgDialog.dismiss();
        if (result.isSuccess()) {
            User user = UserManager.getInstance().getUser();
            Present present = result.getResult();
            if (present.getConsume() != null && user != null) {
                switch (present.getConsume().getType()) {
                    case 1:
                        //钻石消耗
                        UserManager.getInstance().deductDiamond(present.getConsume().getCount());
                        break;
                    case 2:
                        //金币消耗
                        UserManager.getInstance().deductCoin(present.getConsume().getCount());
                        break;
                }
            }

            CustomIMMessage msg = new CustomIMMessage(result.getResult());

            Gson gson = new Gson();
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(msg).getBytes());
            // The call passes priority value 2 and is not online-only, and its callbacks are
            // empty. The toast and dismissal therefore happen without waiting for, or checking,
            // the send result.
            V2TIMManager.getMessageManager().sendMessage(message, author.getUserName(), null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    }
            );
            showToast("礼物赠送成功");
            dismiss();
        } else {
            // An empty server message falls back to a generic toast telling the user to check
            // coins, diamonds and network.
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast("送礼失败，请检查金币或钻石是否足够以及网络是否畅通");
            } else {
                showToast(result.getErrorMessage());
            }
        }
    }
}
