/*
 * Shows one store suit so the user can buy it or give it as a gift. onCreate reads the BuyItem and
 * an optional Author from the Intent and starts a detail request. It then observes LiveData for
 * the detail, the current user, share content, gift results and purchase results, and each handler
 * updates the binding. buy() branches on the item's price type into a reward video, a diamond
 * check, a direct purchase or a share flow, and these lead to viewModel.buyItem or a share
 * request. Share completion comes back through shareEvent. Every later handler relies on the
 * buyItem and author fields set in onCreate.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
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
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.DressPlayFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.SignInDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import common.util.ListUtils;
import shared.util.core.helper.ScreenSizeUtil;
import com.blankj.utilcode.util.StringUtils;
import app.dress.base.core.databinding.StoreSuitItemBinding;
import app.dress.base.core.event.PurchaseEvent;
import app.dress.module.core.event.ShareResultEvent;
import app.manager.AdManagerHolder;
import app.manager.UserManager;
import app.share.ApiHolder;
import app.share.ShareManager;
import app.ui.adapter.ImageUrlAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.ui.adapter.StringListAdapter;
import app.viewmodel.PresentViewModel;
import app.viewmodel.PurchaseViewModel;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;
import app.social.listener.ShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AndroidFragmentApplication.Callbacks so the libGDX-based DressPlayFragment placed
 * into R.id.dressPlayFragment can be hosted by this activity.
 */
public class StoreSuitItemActivity extends BaseActivity implements AndroidFragmentApplication.Callbacks {
    /**
     * Created and committed in initPlayFragment, and filled with fittings in onBuyDetailResult
     * once the detail request returns.
     */
    public DressPlayFragment playFragment;
    public StoreSuitItemBinding binding;

    /**
     * Created on the first loadRewardVideo call and reused after that; adSlot is built once in the
     * same way.
     */
    public TTAdNative adNative;
    public AdSlot adSlot;
    public PurchaseViewModel viewModel;
    public PresentViewModel giftViewModel;
    /**
     * Holds the most recently loaded reward video, so its interaction listener stays attached
     * while the video plays.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * When null, gifting opens SelectFriendActivity to choose a recipient. When set, the present
     * goes to author.getId() and the IM notice goes to author.getUserName().
     */
    public Author author;
    /**
     * Required for the whole screen: onCreate finishes when it is missing, and every handler
     * afterwards dereferences it without a check.
     */
    public BuyItem buyItem;

    /**
     * Created only in buy() for price types 5 and 6. shareEvent dismisses it directly, so a share
     * event depends on buy() having created the dialog first.
     */
    public com.ralretro.gm.dress.ui.view.ShareDialog shareDialog;
    /**
     * The channel picked in the share dialog; onShareResult reads its id to choose how the share
     * content is sent.
     */
    public Share share;


    /**
     * Stores the chosen channel and asks the server for share content for this item, which arrives
     * in onShareResult. Price type 5 maps to share type 2, and any other type maps to share type
     * 1. The material type is always 1.
     */
    private void submitShare(Share item) {
        this.share = item;
        showProgress();

        ShareDetail shareDetail = new ShareDetail();
        shareDetail.setPid(buyItem.getId());
        if (buyItem.getPriceType() == 5) {
            shareDetail.setShareType(2);

        } else {
            shareDetail.setShareType(1);
        }
        shareDetail.setMaterialType(1);
        viewModel.saveShareDetail(shareDetail);

    }


    /**
     * Opens this activity for the given item and optional author.
     */
    public static void start(Context context, BuyItem data, Author author) {
        // Puts both objects into the Intent as Serializable extras under "data" and "author", the
        // same keys onCreate reads back. Any exception thrown while starting is caught and
        // ignored, so a failed launch produces no message.
        try {
            Intent starter = new Intent(context, StoreSuitItemActivity.class);
            starter.putExtra("data", data);
            starter.putExtra("author", author);
            // Starting an activity from a non-Activity context such as an application context
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        } catch (Exception ex) {

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the slide_in_bottom entry in onCreate, so the screen slides out downward while
        // the screen underneath holds still.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StoreSuitItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs right after setContentView so the entry animation replaces the default transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold);

        // Listeners and the play fragment are set up before the Intent is checked, so the fragment
        // transaction is already committed even when finish() follows below.
        bindClickListeners();
        initPlayFragment();

        viewModel = getViewModel(PurchaseViewModel.class);
        giftViewModel = getViewModel(PresentViewModel.class);

        Intent intent = getIntent();
        if (intent != null) {
            this.author = (Author) intent.getSerializableExtra("author");
            this.buyItem = (BuyItem) intent.getSerializableExtra("data");
        }
        // Without an item there is nothing to show or buy, so the activity closes before any
        // observer is registered that would dereference buyItem.
        if (this.buyItem == null) {
            finish();
            return;
        }
        // The request starts before the observer is attached. LiveData delivers its latest value
        // to an observer once the lifecycle is active, so an early result is not lost.
        viewModel.loadBuyDetail(buyItem.getId());

        viewModel.getBuyDetailData().observe(this, this::onBuyDetailResult);

        // Keeps the coin and diamond counts in the header in step with the current user whenever
        // it changes.
        appViewModel.getCurrentUser().observe(this, this::updateUserBalance);

        viewModel.getShareDetailData().observe(this, this::onShareResult);

        giftViewModel.getPresentResult().observe(this, this::onPresentResult);

        // Every purchase path ends in viewModel.buyItem, so this single observer finishes all of
        // them.
        viewModel.getBuyData().observe(this, this::onBuyResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        switch (event.status) {
            case 0:
                // For price type 5 the share itself unlocks the item, so a purchase is requested
                // here and onBuyResult later clears the progress and the dialog. For other types
                // this share path ends here with a toast.
                if (buyItem.getPriceType() == 5) {
                    viewModel.buyItem(buyItem.getId());
                    showToast(getString(2131755515));
                } else {
                    dismissProgress();
                    shareDialog.dismissAllowingStateLoss();
                    showToast(getString(2131755202));
                }
                break;
            case 1:
                dismissProgress();
                shareDialog.dismissAllowingStateLoss();
                showToast(getString(2131755509));
                break;
        }
    }


    /**
     * Uses replace rather than add, so any fragment already in the container is swapped out
     * instead of stacked. commit() is asynchronous; the fragment's methods are first called in
     * onBuyDetailResult, after a network result.
     */
    public final void initPlayFragment() {
        playFragment = new DressPlayFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.dressPlayFragment, playFragment);
        transaction.commit();
    }

    /**
     * Connects each layout button to a private handler; the buy and gift handlers start the flows
     * described in buy() and presentGift().
     */
    public final void bindClickListeners() {
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.goodsButton.setOnClickListener(view -> onGoodsClick(view));
        binding.signInButton.setOnClickListener(view -> onSignInClick(view));
        binding.buyButton.setOnClickListener(view -> onBuyClick(view));
        binding.giftButton.setOnClickListener(view -> onGiftClick(view));
        binding.previewButton.setOnClickListener(view -> onPreviewClick(view));
        binding.detailButton.setOnClickListener(view -> onDetailClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGoodsClick(View view) {
        GoodsActivity.start(this);
    }

    private void onSignInClick(View view) {
        // Logs the tracking event before the sign-in dialog opens.
        EventTracker.onEvent("ttzb_main_sign_btn_cli");
        SignInDialog dialog = new SignInDialog();
        dialog.show(this);
    }

    private void onBuyClick(View view) {
        buy();
    }

    private void onGiftClick(View view) {
        presentGift();
    }

    private void onPreviewClick(View view) {
        showPosterView();
    }

    private void onDetailClick(View view) {
        showDetailView();
    }

    /**
     * Handles the share content requested in submitShare. It always clears the progress and the
     * share dialog first. Then, on retCd 0 with a channel recorded, it hands the returned title,
     * text, URL and icon to the channel chosen by share.getId().
     */
    private void onShareResult(DataResult<ShareDetail> result) {
        dismissProgress();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }
        if (result.getRetCd() == 0 && this.share != null) {
            ShareDetail detail = result.getResult();
            int shareWay = this.share.getId();
            // Share ids 1 and 2 go through ShareManager and need the icon as a bitmap first. Ids 3
            // and 4 pass the icon URL in a Bundle. Any other id sends nothing.
            if (shareWay == 1 || shareWay == 2) {
                // Glide loads the icon asynchronously, and the share is sent only once the bitmap
                // is ready. This SimpleTarget does not override a load-failure callback, so
                // nothing is sent when loading fails.
                Glide.with(this).asBitmap().load(detail.getIcon()).fitCenter().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        detail.setIconBitmap(resource);

                        // The channel id is read from the field again when the bitmap arrives.
                        // Channel 1 maps to ShareManager target 0 and channel 2 to target 1.
                        if (StoreSuitItemActivity.this.share.getId() == 1) {
                            ShareManager.getInstance().share(0, detail);
                        } else {
                            ShareManager.getInstance().share(1, detail);
                        }

                    }
                });
            } else if (shareWay == 3 || shareWay == 4) {

                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", detail.getTitle());
                bundle.putString("summary", detail.getTxt());
                bundle.putString("targetUrl", detail.getUrl());
                bundle.putString("imageUrl", detail.getIcon());
                // Channel 4 sets cflag 1 and channel 3 sets cflag 2; all other keys are the same
                // for both channels.
                if (StoreSuitItemActivity.this.share.getId() == 4) {
                    bundle.putInt("cflag", 1);
                } else {
                    bundle.putInt("cflag", 2);
                }

                ApiHolder.getApi().shareToQQ(StoreSuitItemActivity.this, bundle, getShareCallback());
            }
        } else {
            dismissProgress();
        }
    }

    public ShareListener shareListener2 = null;
    /**
     * Finishes every purchase path: reward video, diamonds, coins and share unlock. It always
     * clears the progress, the share dialog and the dimmed buy button. Only status 1 counts as
     * bought: the local balance is reduced and the screen closes.
     */
    private void onBuyResult(DataResult<BuyResponse> result) {
        dismissProgress();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismissAllowingStateLoss();
        }

        binding.buyButton.setAlpha(1.0f);
        if (result.getRetCd() == 0) {
            // retCd 0 with no result, or with a status other than 1, leaves the screen open and
            // shows no message.
            if (result.getResult() != null && result.getResult().getStatus() == 1) {
                final BuyItem data = buyItem;
                // Deducts the price actually charged. For example, with price 100, discount price
                // 80 and the discount enabled, 80 is subtracted.
                int price = data.isDiscountEnable() ? data.getDiscountPrice() : data.getPrice();

                User user = UserManager.getInstance().getUser();
                if (data != null && user != null) {
                    // Price type 2 costs diamonds and type 3 costs coins, matching the diamond
                    // check in buyByDiamondCoins. Other types cost no local balance, so nothing is
                    // deducted for them.
                    switch (data.getPriceType()) {
                        case 2:
                            UserManager.getInstance().deductDiamond(price);
                            break;
                        case 3:
                            UserManager.getInstance().deductCoin(price);
                            break;
                    }

                }

                // finish() only schedules the close, so the PurchaseEvent post and the toast after
                // it still run.
                finish();
                EventBus.getDefault().post(new PurchaseEvent(true));
                showToast("套装购买成功");
            }

        } else {
            // Uses a fixed string resource when the server returns no error text.
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast(getString(2131755108));
            } else {
                showToast(result.getErrorMessage());
            }
        }
    }

    /**
     * Handles price type 1. It creates the ad client and ad slot once, loads a reward video and
     * shows it as soon as it loads. The purchase is requested only when the video plays to the
     * end.
     */
    public final void loadRewardVideo(String val) {
        // createAdNative may throw. The exception is swallowed, and the null check below then
        // restores the buy button instead of loading.
        if (adNative == null) {
            try {
                adNative = AdManagerHolder.get().createAdNative(this);
            } catch (Exception ex) {

            }
        }
        if (adNative == null) {
            resetBuyButton();
            return;
        }

        StringUtils.isEmpty(val);
        long currentUserId = UserManager.getInstance().getUserId();

        // Built once with the full screen size as the express view size and the current user id,
        // then reused on later loads.
        if (adSlot == null) {
            float expressWidth = ScreenSizeUtil.getScreenWidth();
            float expressHeight = ScreenSizeUtil.getScreenHeight();

            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setUserID(String.valueOf(currentUserId))
                    .setOrientation(1)
                    .build();
        }

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                // A load error undoes the progress and the dimming that buy() applied before
                // calling here.
                resetBuyButton();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd == null) {
                    return;
                }
                rewardVideoAd = ttRewardVideoAd;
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

                    // Full completion is the only point that requests the purchase; onBuyResult
                    // then handles the result as for the other price types.
                    @Override
                    public void onVideoComplete() {
                        viewModel.buyItem(buyItem.getId());
                    }

                    // A playback error or a skip counts as no reward, so the button is restored
                    // and no purchase is made.
                    @Override
                    public void onVideoError() {
                        resetBuyButton();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int error, String message) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        resetBuyButton();
                    }
                });

                // The video is shown directly from the load callback without waiting for the
                // cached callbacks, which do nothing here.
                rewardVideoAd.showRewardVideoAd(StoreSuitItemActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_rec_suc");
            }
        });
    }


    /**
     * Undoes showProgress and the 0.5 alpha set when a purchase starts, so the user can try again.
     */
    public final void resetBuyButton() {
        dismissProgress();
        binding.buyButton.setAlpha(1.0f);
    }

    /**
     * Handles the result of a gift sent from presentGift. On success it reduces the local balance
     * by what was consumed, sends the Present to the author as a custom IM message and shows a
     * success toast. On failure it shows the server message or a fixed fallback.
     */
    public final void onPresentResult(DataResult<Present> result) {
        dismissProgress();

        if (result.isSuccess()) {
            final User user = UserManager.getInstance().getUser();
            final Present present = result.getResult();
            if (present.getConsume() != null && user != null) {
                // Consume type 1 is diamonds and type 2 is coins. This numbering differs from
                // BuyItem price types, where 2 is diamonds and 3 is coins.
                switch(present.getConsume().getType()) {
                    case 1:
                        UserManager.getInstance().deductDiamond(present.getConsume().getCount());
                        break;
                    case 2:
                        UserManager.getInstance().deductCoin(present.getConsume().getCount());
                        break;
                }
            }


            // The Present is wrapped in CustomIMMessage and serialised with Gson to JSON bytes for
            // the message body. author is non-null here because presentGift sends only when an
            // author is set.
            CustomIMMessage message = new CustomIMMessage(result.getResult());
            Gson gson = new Gson();
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(message).getBytes());
            // The send callbacks ignore both outcomes, so the success toast below appears whether
            // or not the IM message is delivered.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, author.getUserName(),
                    null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });

            showToast("礼物赠送成功");
        } else {
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast("送礼失败，请检查金币或钻石是否足够以及网络是否畅通");
            } else {
                showToast(result.getErrorMessage());
            }

        }
    }

    /**
     * Switches to poster mode: it hides the icon list and the preview button, shows the poster and
     * makes the mask fully transparent. showDetailView reverses each of these steps.
     */
    public final void showPosterView() {
        binding.dressIconList.setVisibility(View.GONE);
        binding.posterLayout.setVisibility(View.VISIBLE);

        binding.previewButton.setVisibility(View.GONE);
        binding.posterImage.setVisibility(View.VISIBLE);
        binding.maskView.setAlpha(0);
    }

    /**
     * A null user is ignored, and the counts shown before stay on screen.
     */
    public final void updateUserBalance(User user) {
        if (user == null) {
            return;
        }

        binding.coinCountText.setText(String.valueOf(user.getCoinCount()));
        binding.diamondCountText.setText(String.valueOf(user.getDiamondCount()));
    }

    /**
     * Fills the screen from the detail response: it rebuilds the character preview, then sets the
     * text, images, price, tags, icon list and the label for the price type. A failed request only
     * shows a toast.
     */
    public final void onBuyDetailResult(DataResult<BuyDetailResponse> result) {

        if (result.isSuccess()) {
            BuyDetailResponse data = result.getResult();

            // The fragment is cleared, given the user's current dress ids and then the user's own
            // fittings. The suit's items are applied last, after the user's outfit.
            playFragment.clearFittings();
            playFragment.setDressIds( UserManager.getInstance().getDressIds());

            if (UserManager.getInstance().getDressInfo() != null) {
                for(Fitting fitting : UserManager.getInstance().getDressInfo().getFittingItems()) {
                    playFragment.applyFitting(fitting);
                }
            }

            if (result.getResult().getDressItems() != null) {
                for(Fitting fitting : result.getResult().getDressItems()) {
                    playFragment.applyFitting(fitting);
                }
            }
            binding.infoText.setText(data.getInfo());

            ImageLoader.loadImage(this, binding.posterImage, data.getPoster());
            ImageLoader.loadImage(this, binding.backgroundImage, data.getBgImg());

            // With the discount enabled, the discounted price is shown and the original is struck
            // through. For example, price 100 with discount 80 shows 80 next to a crossed-out 100.
            if (buyItem.isDiscountEnable()) {
                binding.priceText.setText(String.valueOf(buyItem.getDiscountPrice()));

                binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.originalPriceText.setVisibility(View.VISIBLE);
                binding.originalPriceText.setText(String.valueOf(buyItem.getPrice()));
            } else {
                binding.priceText.setText(String.valueOf(buyItem.getPrice()));
                binding.originalPriceText.setVisibility(View.GONE);
            }

            // Plan tags show as a horizontal list, and the list is hidden when there are none.
            if (ListUtils.isNotEmpty(data.getPlanTag())) {
                binding.planTagList.setVisibility(View.VISIBLE);
                StringListAdapter adapter = new StringListAdapter(this);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.planTagList.setLayoutManager(gridLayoutManager);
                adapter.setItems(data.getPlanTag());
                binding.planTagList.setAdapter(adapter);

            } else {
                binding.planTagList.setVisibility(View.GONE);
            }

            // An owned item shows a half-transparent buy button; buy() also returns early for
            // owned items.
            if (buyItem.isGot()) {
                binding.buyButton.setAlpha(0.5f);
            } else {
                binding.buyButton.setAlpha(1.0f);
            }

            binding.titleText.setText("· " + data.getTitle() + " ·");

            if (ListUtils.isEmpty(data.getDressItemIcons())) {
                binding.dressIconList.setVisibility(View.GONE);
            } else {
                binding.dressIconList.setVisibility(View.VISIBLE);
                ImageUrlAdapter adapter = new ImageUrlAdapter(this);
                adapter.setItems(data.getDressItemIcons());
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.dressIconList.setLayoutManager(gridLayoutManager);
                binding.dressIconList.setAdapter(adapter);
            }

            // Types 2 and 3 are currency prices: they show a price icon and the gift button, and a
            // price of 0 replaces the price text with a string instead of setting an icon. Types
            // 1, 5 and 6 hide the icon and format price minus pricePaid into remainingText; for
            // example, price 5 with pricePaid 2 gives 3. Other types keep the layout defaults.
            int freeType = buyItem.getPriceType();
            switch (freeType) {
                case 2:
                    binding.priceIcon.setVisibility(View.VISIBLE);
                    if (buyItem.getPrice() == 0) {
                        binding.priceText.setText(getString(2131755152));
                    } else {
                        binding.priceIcon.setImageResource(2131231134);
                    }
                    binding.giftButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.priceIcon.setVisibility(View.VISIBLE);
                    if (buyItem.getPrice() == 0) {
                        binding.priceText.setText(getString(2131755152));

                    } else {
                        binding.priceIcon.setImageResource(2131231120);
                    }

                    binding.giftButton.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.priceIcon.setVisibility(View.GONE);
                    binding.priceText.setText(getString(2131755201));
                    binding.remainingText.setText(String.format(getString(2131755198),
                            buyItem.getPrice() - buyItem.getPricePaid()));
                    break;
                case 5:
                    binding.priceIcon.setVisibility(View.GONE);
                    binding.priceText.setText(getString(2131755513));
                    binding.remainingText.setText(String.format(getString(2131755514),
                            buyItem.getPrice() - buyItem.getPricePaid()));
                    break;
                case 1:
                    binding.priceIcon.setVisibility(View.GONE);
                    binding.priceText.setText(getString(2131755224));
                    binding.remainingText.setText(String.format(getString(2131755222),
                            buyItem.getPrice() - buyItem.getPricePaid()));

                    break;
            }

        } else {
            showToast("购买信息获取失败，请检查网络后重试");
        }
    }

    /**
     * Dispatches on price type. Type 1 plays a reward video, type 2 pays in diamonds and asks
     * guests to log in first, type 3 requests the purchase directly, and types 5 and 6 open the
     * share dialog. Owned items and other types do nothing.
     */
    public final void buy() {
        if (buyItem.isGot()) {
            return;
        }
        int priceType = buyItem.getPriceType();
        switch (priceType) {
            case 1:
                // Progress and dimming are shown before the ad loads; resetBuyButton or
                // onBuyResult undo them.
                showProgress();
                binding.buyButton.setAlpha(0.5f);
                loadRewardVideo(buyItem.getAdId());
                break;
            case 2:
                if (UserManager.getInstance().isLoggedIn()) {
                    buyByDiamondCoins();
                } else {
                    // A guest can still buy: onConfirm goes straight to buyByDiamondCoins, while
                    // onCancel opens LoginActivity with the source "buy".
                    final TwoBtnDialog dialog = new TwoBtnDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", new LabelInfo(getString(2131755157),
                            "前往登录", "直接购买"));
                    dialog.setArguments(bundle);
                    dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            buyByDiamondCoins();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                            LoginActivity.launchWithSource(StoreSuitItemActivity.this, "buy");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show(this);
                }
                break;
            case 3:
                // No local balance check is done for coins; the result in onBuyResult decides.
                showProgress();
                binding.buyButton.setAlpha(0.5f);
                viewModel.buyItem(buyItem.getId());
                break;
            case 5:
            case 6:
                // A new dialog is created on each tap, and picking a channel passes it to
                // submitShare.
                shareDialog = new com.ralretro.gm.dress.ui.view.ShareDialog();
                shareDialog.setShareListener(item -> {
                    submitShare(item);
                });
                shareDialog.show(this);

                break;
        }

    }

    /**
     * Without an author, it opens SelectFriendActivity with the item so a recipient can be chosen.
     * Otherwise it sends one copy of the item to the author with gift position 2, and the reply
     * comes back in onPresentResult.
     */
    public final void presentGift() {
        if (author == null) {
            SelectFriendActivity.start(this, buyItem);
        } else {
            showProgress();
            RequestPresent requestPresent = new RequestPresent();
            requestPresent.setCount(1);
            requestPresent.setGiftId(buyItem.getId());
            requestPresent.setGiftPosition(2);
            requestPresent.setReceiveUid(author.getId());
            giftViewModel.sendPresent(requestPresent);

        }
    }

    /**
     * Compares the effective price with the local diamond count. If there are enough diamonds it
     * dims the button and requests the purchase. If not, it shows the shortfall with a button that
     * opens GoodsActivity. For example, a price of 120 with 100 diamonds reports 20 missing.
     */
    public final void buyByDiamondCoins() {
        final BuyItem data = buyItem;

        int price = data.getPrice();
        if (data.isDiscountEnable()) {
            price = data.getDiscountPrice();
        }

        if (price <= UserManager.getInstance().getDiamondCount()) {
            dismissProgress();
            binding.buyButton.setAlpha(0.5f);
            viewModel.buyItem(buyItem.getId());
        } else {
            final OneBtnDialog dialog = new OneBtnDialog();
            Bundle arguments = new Bundle();

            String desc = "还差" + (price - UserManager.getInstance().getDiamondCount()) + "个钻石才能解锁哦\n立即充值即可获得该商品~";
            arguments.putSerializable("data", new ItemInfo("钻石不足", desc, "获取钻石"));
            dialog.setArguments(arguments);

            dialog.setListener(new OneBtnDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    GoodsActivity.start(StoreSuitItemActivity.this);
                }

                @Override
                public void close() {

                }
            });

            dialog.show(this);
        }
    }

    /**
     * Returns from poster mode to detail mode by reversing each step of showPosterView, including
     * an opaque mask.
     */
    public final void showDetailView() {
        binding.posterImage.setVisibility(View.GONE);
        binding.dressIconList.setVisibility(View.VISIBLE);

        binding.posterLayout.setVisibility(View.GONE);
        binding.previewButton.setVisibility(View.VISIBLE);
        binding.maskView.setAlpha(1);
    }

}
