/*
 * Shows the purchase sheet for one catalog item that arrives in the fragment arguments, loads its
 * detail through PurchaseViewModel and fills the price area according to the item's price type.
 * The buy button picks a path by price type: coins buy at once, diamonds check the local balance
 * first and offer a guest prompt when not logged in, the video type plays a reward ad and buys
 * when it completes, and the share and try types open a share picker whose saved share detail
 * starts an outside share. Results come back through LiveData observers set up in initView and
 * through EventBus events for share results and reward outcomes, and each handler closes the
 * loading dialogs its path may have opened. The present button either sends a gift to the author
 * with a custom IM message, or, in try mode, spends one of three free tries. initView must run
 * before any click, because it creates the binding, both view models and the loading dialogs that
 * every other method uses.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.RewardVideoSchema;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.tauth.IUiListener;
import app.dress.client.core.databinding.DialogBuyFittingBinding;
import app.manager.AdManagerHolder;
import app.manager.UserManager;
import app.ui.adapter.StringListAdapter;
import app.ui.adapter.LabelInfo;
import app.viewmodel.PurchaseViewModel;
import app.viewmodel.PresentViewModel;
import app.share.ApiHolder;
import app.network.secure.ImageLoader;
import app.event.RewardEvent;
import app.dress.module.core.event.ShareResultEvent;
import app.share.ShareManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog fragment that is its own click listener for the close, buy and present views. It reads
 * its input from the argument keys "data", "author" and "tryDress", and callers attach callbacks
 * through the setters.
 */
public class BuyFittingDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = BuyFittingDialog.class.getSimpleName();
    public DialogBuyFittingBinding binding;
    public PurchaseViewModel viewModel;
    public BuyFittingDialog.BuyCallback buyCallback;

    /**
     * Created lazily by initAdNative and stays null if creation throws, which loadRewardAd treats
     * as an ad failure.
     */
    public TTAdNative adNative;
    /**
     * Built on the first ad load and kept, so later loads in this dialog reuse the same slot.
     */
    public AdSlot adSlot;
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Read from the "data" argument; initView and the click, share and event handlers call it
     * without a null check, so the argument has to be present.
     */
    public BuyItem item;

    /**
     * Handed to ApiHolder's share call for share ids 3 and 4 in onShareResult.
     */
    public IUiListener shareCallback;

    public BuyFittingDialog.ActionListener actionListener;

    public TryListener tryListener;

    /**
     * The no-background loader covers the detail load, buy requests, ad loading and gift sending,
     * and is created in initView only when an item exists. loadingDialog covers saving the share
     * detail. shareDialog is created anew on each share or try click.
     */
    public LoadingNoBgDialog loadingNoBgDialog;
    public LoadingDialog loadingDialog;
    public ShareDialog shareDialog;
    /**
     * The channel last picked in the share dialog, stored by startShare and read by onShareResult
     * to choose how to share.
     */
    public Share share;
    public Author author;
    /**
     * When true, the present button spends try chances instead of sending a gift.
     */
    public boolean tryDress;
    public PresentViewModel presentViewModel;

    /**
     * A buy can start from a coin click, a diamond check, a finished video or a share event, so
     * all three progress dialogs are closed here whichever one is open. The buy row is then
     * restored from the 0.5 alpha set when the request began.
     */
    private void onBuyResult(DataResult<BuyResponse> result) {
        if (loadingNoBgDialog != null && loadingNoBgDialog.isShowing()) {
            loadingNoBgDialog.dismissAllowingStateLoss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }
        binding.llBuy.setAlpha(1);
        // retCd 0 means the request went through, and only status 1 inside it marks a real
        // purchase that lowers the local balance. onBuySuccess is still called for any retCd 0,
        // whatever the status.
        if (result.getRetCd() == 0) {
            if (result.getResult() != null && result.getResult().getStatus() == 1) {

                //购买成功，减少用户货币数量。
                int price;
                if(item.isDiscountEnable()){
                    price = item.getDiscountPrice();
                } else {
                    price = item.getPrice();
                }
                User user = UserManager.getInstance().getUser();
                if(item != null && user != null) {
                    // Price type 2 is labelled diamond and 3 coin in onClick. The video, share and
                    // try types fall through, so they deduct nothing from the local balance.
                    switch(item.getPriceType()) {
                        case 2:
                            UserManager.getInstance().deductDiamond(price);
                            break;
                        case 3:
                            UserManager.getInstance().deductCoin(price);
                            break;
                    }
                }
            }


            if (buyCallback != null) {
                buyCallback.onBuySuccess(result.getResult());
            }
        } else {
            // Falls back to the generic buy_error text when the server sends no message.
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                buyCallback.onBuyError(getString(R.string.buy_error));
            } else {
                buyCallback.onBuyError(result.getErrorMessage());
            }
        }
    }

    public void setBuyCallback(BuyFittingDialog.BuyCallback buyCallback) {
        this.buyCallback = buyCallback;
    }

    public void setShareCallback(IUiListener shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setTryListener(TryListener tryListener) {
        this.tryListener = tryListener;
    }

    /**
     * Handles the result of the saveShareDetail call made in startShare. Share ids 1 and 2 go
     * through ShareManager with an icon bitmap. Ids 3 and 4 go through ApiHolder with a parameter
     * bundle. Any other id does nothing beyond closing the dialogs.
     */
    private void onShareResult(DataResult<ShareDetail> result) {
        if (loadingNoBgDialog != null && loadingNoBgDialog.isShowing()) {
            loadingNoBgDialog.dismissAllowingStateLoss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }
        // share is set by startShare, so without a picked channel the result is ignored even on
        // success.
        if (result.getRetCd() == 0 && share != null) {
            ShareDetail detail = result.getResult();
            switch (share.getId()) {
                case 1:
                case 2:
                    // ShareManager is called only once Glide has decoded the icon into a bitmap
                    // and set it on the detail.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(detail.getIcon())
                            .fitCenter()
                            .into(
                                    new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource,
                                                                    @Nullable Transition<? super Bitmap> transition) {
                                            detail.setIconBitmap(resource);
                                            // Id 1 maps to ShareManager type 0 and id 2 to type 1.
                                            if(BuyFittingDialog.this.share.getId() == 1) {
                                                ShareManager.getInstance().share(0, detail);
                                            } else {
                                                ShareManager.getInstance().share(1, detail);
                                            }
                                        }
                                    });
                    break;
                case 3:
                case 4:
                    Bundle bundle = new Bundle();
                    bundle.putInt("req_type", 1);
                    bundle.putString("title", detail.getTitle());//要分享的标题
                    bundle.putString("summary", detail.getTxt());//分享的消息摘要
                    bundle.putString("targetUrl", detail.getUrl());//点击消息后跳转的目标页面
                    bundle.putString("imageUrl", detail.getIcon());//要分享的图片
                    // cflag is 1 for share id 4 and 2 for share id 3; the rest of the bundle is
                    // the same for both.
                    if (share.getId() == 4) {
                        bundle.putInt("cflag", 1);
                    } else {
                        bundle.putInt("cflag", 2);
                    }
                    ApiHolder.getApi().share(
                            BuyFittingDialog.this.getActivity(), bundle, shareCallback);
                    break;

            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the loader that initView showed before asking for the detail.
     */
    private void onDetailResult(DataResult<BuyDetailResponse> result) {
        loadingNoBgDialog.dismissAllowingStateLoss();
        renderDetail(result);
    }

    /**
     * Does nothing when item or result is null. On success it fills the poster, the title wrapped
     * in middle dots, the vertical tag list and the info block, which is hidden when the info text
     * is empty. It then sets the buy button by price type. Any type other than 1, 2, 3, 5 or 6
     * leaves those views as the layout defines them.
     */
    public final void renderDetail(DataResult<BuyDetailResponse> result) {

        if (item == null || result == null) {
            return;
        }
        if (result.getRetCd() == 0) {
            BuyDetailResponse detailResponse = result.getResult();
            ImageLoader.loadImage(getContext(), binding.ivPoster, detailResponse.getPoster());
            binding.tvTitle.setText("· " + detailResponse.getTitle() + " ·");
            StringListAdapter adapter = new StringListAdapter(getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            binding.rvTags.setLayoutManager(layoutManager);
            adapter.setItems(detailResponse.getPlanTag());
            binding.rvTags.setAdapter(adapter);
            if (StringUtils.isEmpty(detailResponse.getInfo())) {
                binding.llInfo.setVisibility(View.GONE);
            } else {
                binding.tvInfo.setText(detailResponse.getInfo());
                binding.llInfo.setVisibility(View.VISIBLE);
            }
            // The present button is hidden on every successful render, before the price-type
            // switch runs.
            binding.tvPresent.setVisibility(View.GONE);
            switch (item.getPriceType()) {
                case 1:
                    binding.ivCurrency.setVisibility(View.GONE);
                    binding.tvBuy.setText(R.string.watch_video);
                    binding.llProgress.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_frouder_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTask);
                    // The progress text is filled with pricePaid first, then price.
                    binding.tvProgress.setText(String.format(getContext().getString(R.string.coin_money), item.getPricePaid(), item.getPrice()));
                    binding.tvTips.setVisibility(View.VISIBLE);
                    if (item.getPricePaid() == 0) {
                        binding.tvTips.setText(R.string.un_pay_buy_coin);
                    } else {
                        // The tip shows the remaining count: price 5 with pricePaid 2 puts 3 into
                        // not_pay_buy_coin, followed by the hidden_money_unit string.
                        binding.tvTips.setText(String.format(getString(R.string.not_pay_buy_coin), item.getPrice() - item.getPricePaid()) + getString(R.string.hidden_money_unit));
                    }
                    break;
                case 2:
                    // Types 2 and 3 show a currency icon and the price actually charged, which is
                    // the discount price when a discount is enabled.
                    binding.ivCurrency.setVisibility(View.VISIBLE);
                    binding.ivCurrency.setImageResource(R.drawable.icon_diamond);
                    binding.llProgress.setVisibility(View.GONE);
                    if(item.isDiscountEnable()) {
                        binding.tvBuy.setText(String.valueOf(item.getDiscountPrice()));
                    } else {
                        binding.tvBuy.setText(String.valueOf(item.getPrice()));
                    }
                    break;
                case 3:
                    binding.ivCurrency.setVisibility(View.VISIBLE);
                    binding.ivCurrency.setImageResource(R.drawable.coin_icon_black);
                    binding.llProgress.setVisibility(View.GONE);
                    if(item.isDiscountEnable()) {
                        binding.tvBuy.setText(String.valueOf(item.getDiscountPrice()));
                    } else {
                        binding.tvBuy.setText(String.valueOf(item.getPrice()));
                    }
                    break;
                case 5:
                    binding.ivCurrency.setVisibility(View.GONE);
                    binding.tvBuy.setText(R.string.dress_share);
                    binding.llProgress.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_share_blue).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTask);
                    binding.tvProgress.setText(String.format(getContext().getString(R.string.coin_money), item.getPricePaid(), item.getPrice()));
                    binding.tvTips.setVisibility(View.VISIBLE);
                    if (item.getPricePaid() == 0) {
                        binding.tvTips.setText(R.string.un_pay_buy_share);
                    } else {
                        binding.tvTips.setText(String.format(getString(R.string.not_pay_buy_share), item.getPrice() - item.getPricePaid()) + getString(R.string.hidden_money_unit));
                    }
                    break;
                case 6:
                    binding.ivCurrency.setVisibility(View.GONE);
                    binding.tvBuy.setText(R.string.try_dress);
                    binding.llProgress.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_try_material).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTask);
                    binding.tvProgress.setText(String.format(getContext().getString(R.string.coin_money), item.getPricePaid(), item.getPrice()));
                    binding.tvTips.setVisibility(View.VISIBLE);
                    if (item.getPricePaid() == 0) {
                        binding.tvTips.setText(R.string.un_pay_buy_try);
                    } else {
                        binding.tvTips.setText(String.format(getString(R.string.not_pay_buy_try), item.getPrice() - item.getPricePaid()) + getString(R.string.hidden_money_unit));
                    }
                    break;
            }
        } else {
            showToast(getResources().getString(R.string.load_error));
        }
    }

    /**
     * Set as the share dialog's listener. It stores the picked channel, shows the loader, and
     * saves a share detail for this item: share type 2 for price type 5 and 1 otherwise, with
     * material type 1. The server answer arrives in onShareResult through the share-detail
     * observer.
     */
    private void startShare(Share share) {
        this.share = share;
        loadingDialog.show(getContext());
        ShareDetail shareDetail = new ShareDetail();
        shareDetail.setPid(item.getId());
        if(item.getPriceType() == 5) {
            shareDetail.setShareType(2);
        } else {
            shareDetail.setShareType(1);
        }
        shareDetail.setMaterialType(1);
        viewModel.saveShareDetail(shareDetail);
    }

    /**
     * Reached when the ad client cannot be created, the load fails, playback errors or the user
     * skips. It undoes the loader and dimming that the video click set up, then reports
     * loader_video_failed.
     */
    public final void onAdFailed(){

        loadingNoBgDialog.dismissAllowingStateLoss();
        binding.llBuy.setAlpha(1);
        if(buyCallback != null) {
            buyCallback.onBuyError(getString(R.string.loader_video_failed));
        }
    }

    /**
     * Checks the price actually charged against the local diamond count. With price 50, discount
     * 30 and 40 diamonds, 30 <= 40, so the request goes out; without the discount, 50 > 40 and
     * only the toast shows. The balance itself is lowered later in onBuyResult.
     */
    public final void buyWithDiamond(){

        int price = item.getPrice();
        if(item.isDiscountEnable()) {
            price = item.getDiscountPrice();
        }
        if(price <= UserManager.getInstance().getDiamondCount()){
            loadingNoBgDialog.show(getContext());
            binding.llBuy.setAlpha(0.5f);
            viewModel.buyItem(item.getId());
        } else {
            showToast("钻石不足，可以去签到获取哟~");
        }
    }

    public final void initAdNative(){

          // Any exception while creating the ad client is swallowed, so adNative stays null.
          try {
              adNative = AdManagerHolder.get().createAdNative(getActivity());
          } catch (Exception e){
          }
    }

    /**
     * With no arguments bundle, item and author stay null and tryDress stays false.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            item = (BuyItem) bundle.getSerializable("data");
            author = (Author) bundle.getSerializable("author");
            tryDress = bundle.getBoolean("tryDress");
        }
    }

    /**
     * Tries once more to create the ad client before giving up through onAdFailed. The slot uses a
     * fixed code id, the current user id from UserManager, and the screen width and height as the
     * express view size.
     */
    public final void loadRewardAd(String adId) {

        if(adNative == null){
            initAdNative();
        }
        if(adNative == null){
            onAdFailed();
            return;
        }

        StringUtils.isEmpty(adId);
        long userId = UserManager.getInstance().getUserId();
        if(adSlot == null){
            float density = ScreenUtils.getScreenWidth();
            float density1 = ScreenUtils.getScreenHeight();
            adSlot = new AdSlot.Builder()
                    .setCodeId("947008573")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(density, density1)
                    .setUserID(String.valueOf(userId))
                    .setOrientation(1)
                    .build();
        }
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onAdFailed();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            // The video is shown as soon as it loads. Only a completed video triggers buyItem; a
            // skip or playback error goes to onAdFailed. Close, show and bar clicks change
            // nothing.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                if(ad == null){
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

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // The loader and dimming from the click stay in place until onBuyResult
                        // clears them.
                        viewModel.buyItem(item.getId());
                    }

                    @Override
                    public void onVideoError() {
                        onAdFailed();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        onAdFailed();
                    }
                });

                // The ad is shown on the hosting activity with a custom scene and the scene key
                // "scenes_rec_suc".
                rewardVideoAd.showRewardVideoAd(BuyFittingDialog.this.getActivity(),
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_rec_suc");
            }
        });
    }

    /**
     * Receives the send result from presentViewModel and closes the loader shown by the present
     * click. On success it lowers the local balance, then sends the gift to the author as a custom
     * IM message. The toast and dismiss follow at once, because the send callback ignores every
     * outcome.
     */
    public final void onGiftSent(DataResult<Present> dataResult) {

        loadingNoBgDialog.dismiss();
        if (dataResult.isSuccess()) {
            //扣除用户货币
            User user = UserManager.getInstance().getUser();
            Present present = dataResult.getResult();
            if (present.getConsume() != null && user != null) {
                // Here consume type 1 is diamonds and 2 is coins, unlike price types, where 2 is
                // diamonds and 3 is coins.
                switch (present.getConsume().getType()) {
                    case 1:
                        UserManager.getInstance().deductDiamond(present.getConsume().getCount());
                        break;
                    case 2:
                        UserManager.getInstance().deductCoin(present.getConsume().getCount());
                        break;

                }
            }
            // The gift result is wrapped in a CustomIMMessage, turned into JSON with Gson and sent
            // as raw bytes to the author's user name with no group id. author is set here, because
            // sendPresent is only called when an author exists.
            CustomIMMessage customIMMessage = new CustomIMMessage(dataResult.getResult());
            Gson gson = new Gson();
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(customIMMessage).getBytes());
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
            });
            showToast("礼物赠送成功");
            dismiss();
        } else {
            if (StringUtils.isEmpty(dataResult.getErrorMessage())) {
                showToast("送礼失败，请检查金币或钻石是否足够以及网络是否畅通");
            } else {
                showToast(dataResult.getErrorMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // actionListener hears about close and buy clicks before this dialog acts on them.
        switch (v.getId()) {
            case R.id.iv_close: {
                if (actionListener != null) {
                    actionListener.close();
                }
                dismissAllowingStateLoss();
            }
            break;
            case R.id.ll_buy: {
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                // For an item that is already owned, the buy click only notifies actionListener;
                // initView has already dimmed the button.
                if (!item.isGot()) {
                    switch (item.getPriceType()) {
                        case 1: //看视频广告
                            // The button is dimmed to 0.5 while a request runs, and onBuyResult or
                            // onAdFailed sets it back to 1.
                            loadingNoBgDialog.show(getContext());
                            binding.llBuy.setAlpha(0.5f);
                            loadRewardAd(item.getAdId());
                            break;
                        case 5: //分享广告
                        case 6: //试穿广告
                            // Share and try both go through the share picker; startShare tells
                            // them apart by price type when it saves the share detail.
                            shareDialog = new ShareDialog();
                            shareDialog.setShareListener(this::startShare);
                            shareDialog.show(getContext());
                            break;
                        case 2: //砖石购买
                            if (UserManager.getInstance().isLoggedIn()) {
                                buyWithDiamond();
                            } else {
                                // A guest can still buy: the dialog's confirm button calls
                                // buyWithDiamond, and its cancel button opens login with source
                                // "buy".
                                TwoBtnDialog dialog = new TwoBtnDialog();
                                //用游客可以买货币
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", new LabelInfo("游客登录", getString(R.string.guest_login_tips), "前往登录", "直接购买"));
                                dialog.setArguments(bundle);
                                dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                                    @Override
                                    public void close() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        buyWithDiamond();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                        LoginActivity.launchWithSource(BuyFittingDialog.this.getContext(), "buy");
                                    }
                                });
                                dialog.show(getContext());
                            }
                            break;
                        case 3: //金币购买
                            // Coin buys skip the local balance check, so the server result alone
                            // decides them.
                            loadingNoBgDialog.show(getContext());
                            binding.llBuy.setAlpha(0.5f);
                            viewModel.buyItem(item.getId());
                            break;
                    }
                }
            }
            break;
            case R.id.tv_present: //送礼
            {
                // Try mode allows three free tries through the Fitting counter. At count 2 the
                // counter moves to 3 and the try passes; at count 3 a reward-video URI for this
                // item with type 6 is opened, and its outcome returns as a RewardEvent.
                if (tryDress) {
                    if (Fitting.getTryCount() < 3) {
                        Fitting.plusTryCount();
                        if (tryListener != null) {
                            tryListener.onTryPassed();
                        }
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(RewardVideoSchema.getSchema(item.getId(), 6))));
                    }
                } else {
                    // With no author to send to, the user first picks a friend in
                    // SelectFriendActivity.
                    if (author == null) {
                        SelectFriendActivity.start(getContext(), item);
                    } else {
                        loadingNoBgDialog.show(getContext());
                        RequestPresent requestPresent = new RequestPresent();
                        // Sends one gift of this item to the author with gift position 2.
                        requestPresent.setCount(1);
                        requestPresent.setGiftId(item.getId());
                        requestPresent.setGiftPosition(2);
                        requestPresent.setReceiveUid(author.getId());
                        presentViewModel.sendPresent(requestPresent);
                    }
                }
            }
            break;
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Being sticky, a RewardEvent posted before registration is still delivered once initView
     * registers. The guard skips events that arrive while the fragment is detached or its activity
     * is destroyed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRewardEvent(RewardEvent event) {
        if(getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // Only a successful type 6 event for this item passes the try. Any failed event shows the
        // toast, whatever its type or id.
        if (event.success) {
            if (event.type == 6
                    && event.id == item.getId()
                    && tryListener != null) {
                tryListener.onTryPassed();
            }
        } else {
            showToast("未完成任务获得试穿机会哟~" );
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_buy_fitting;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * The order matters. The binding and arguments come before the owned check that reads item.
     * EventBus is registered after readArguments, so a sticky RewardEvent delivered at once
     * already sees item. The view models and observers exist before any click can use them.
     */
    @Override
    public void initView(Bundle savedInstanceState, View root) {

        binding = DialogBuyFittingBinding.bind(root);
        binding.ivClose.setOnClickListener(this);
        binding.llBuy.setOnClickListener(this);
        binding.tvPresent.setOnClickListener(this);
        readArguments();
        // Items already owned start with a dimmed buy button.
        if (item.isGot()) {
            binding.llBuy.setAlpha(0.5f);
        } else {
            binding.llBuy.setAlpha(1);
        }

        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        presentViewModel = new ViewModelProvider(this).get(PresentViewModel.class);
        presentViewModel.getPresentResult().observe(this, dataResult -> onGiftSent(dataResult));
        // Buy, detail, present and share results are all observed on this dialog's lifecycle.
        viewModel.getBuyData().observe(this, dataResult -> onBuyResult(dataResult));
        viewModel.getShareDetailData().observe(this, dataResult -> onShareResult(dataResult));

        // loadingDialog is always created, while loadingNoBgDialog is created only with an item,
        // just before the detail request.
        loadingDialog = new LoadingDialog();
        if (item != null) {

            loadingNoBgDialog = new LoadingNoBgDialog();
            loadingNoBgDialog.show(getContext());
            viewModel.loadBuyDetail(item.getId());
        }
        // The observer is attached after the request, but LiveData hands its current value to a
        // newly active observer, so a fast answer still reaches onDetailResult.
        viewModel.getBuyDetailData().observe(this, dataResult -> onDetailResult(dataResult));
    }

    /**
     * On share success, price type 5 counts the share as payment and calls buyItem, keeping this
     * dialog open. Other types close the loading, share and buy dialogs. On failure only the
     * loading and share dialogs close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        // Status 0 is success and 1 is failure; any other status is ignored.
        switch (event.status) {
            case 0: //分享成功
            {
                if(item.getPriceType() == 5) {
                    // The buy_item_success toast shows right after the request is sent, before
                    // onBuyResult reports the real outcome, and the dialog stays open.
                    viewModel.buyItem(item.getId());
                    showToast(getString(R.string.buy_item_success));
                } else {
                    loadingDialog.dismissAllowingStateLoss();
                    shareDialog.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();
                    showToast(getString(R.string.tips_share_success));
                }
            }

            break;
            case 1: //分享失败
                loadingDialog.dismissAllowingStateLoss();
                shareDialog.dismissAllowingStateLoss();
                showToast(getString(R.string.tips_share_failed));
                break;
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogNoFloat;
    }

    /**
     * onBuySuccess receives every result whose retCd is 0. onBuyError receives the server message,
     * or a generic one when StringUtils.isEmpty reports true for that message.
     */
    public interface BuyCallback {
        void onBuySuccess(BuyResponse buyResponse);

        void onBuyError(String message);
    }

    /**
     * Called from the present click while free tries remain, and from onRewardEvent after a
     * successful try video for this item.
     */
    public interface TryListener {
        void onTryPassed();
    }

    /**
     * onConfirm fires on every buy click, owned items included, and close fires before the dialog
     * dismisses itself.
     */
    public interface ActionListener {
        void onConfirm();

        void close();
    }
}
