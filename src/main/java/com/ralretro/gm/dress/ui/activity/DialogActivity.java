/*
 * Hosts one of two short flows, chosen by the route passed in the launching intent: a share sheet
 * or a rewarded video ad. The route's extras supply both the share content and the reward
 * identifiers. In the video flow, the load listener installs the interaction listener, and showing
 * the ad adds the close-button overlay. Each ending path finishes the activity and posts a
 * RewardEvent on the default EventBus through postRewardEvent. rewardEarned is the state shared
 * across these callbacks: only onVideoComplete sets it, and closing the ad or pressing the overlay
 * button reports its value.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.ShareDialog;

import app.config.remote.SwitchConfig;
import app.event.RewardEvent;
import app.manager.AdManagerHolder;
import app.manager.PageRoute;
import app.manager.UserManager;
import app.share.ShareManager;
import app.share.ApiHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import org.greenrobot.eventbus.EventBus;

public class DialogActivity extends BaseActivity {
    /**
     * Route read from the "data" extra in onCreate. Its targetClass picks the flow, and its extras
     * supply the share fields and the reward ids.
     */
    public PageRoute.Route payload;
    /**
     * Close-button overlay added to the top activity. removeOverlay clears this field only after
     * detaching the overlay from a parent.
     */
    public RelativeLayout overlayLayout;
    /**
     * Only onVideoComplete sets this to true. Closing the ad and pressing the overlay button
     * report its value, while the error and skip paths report false.
     */
    public boolean rewardEarned = false;

    /**
     * Puts the route into the "data" extra. The new-task flag is added only for non-Activity
     * contexts, which Android requires to start an activity from outside one. Any exception from
     * building or starting the intent is caught, and the caller gets no signal.
     */
    public static void launch(Context context, PageRoute.Route payload) {
        try {
            Intent intent = new Intent(context, DialogActivity.class);
            intent.putExtra("data", payload);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payload = (PageRoute.Route) getIntent().getSerializableExtra("data");
        // The switch compares simple class names, so any name other than the two cases runs
        // neither flow.
        switch (payload.targetClass.getSimpleName()) {
            case "ShareDialog":
                showShareDialog(payload);
                break;
            case "RewardVideoSchema":
                loadRewardVideo();
                break;
        }
    }

    public TTRewardVideoAd rewardVideoAd;
    public TTAdNative adNative;
    /**
     * Built on the first load only; later calls to loadRewardVideo reuse the same slot.
     */
    public AdSlot adSlot;

    public final void loadRewardVideo() {
        try {
            // An exception while creating the loader is caught, so the null check below decides
            // whether loading goes on.
            adNative = AdManagerHolder.get().createAdNative(this);
        } catch (Exception e) {
        }
        if (adNative == null) {
            // Without a loader, the activity closes at once and listeners receive a reward event
            // with earned false.
            finish();
            postRewardEvent(false);
            return;
        }

        if (adSlot == null) {
            // The screen size in pixels, widened to float, is passed as the requested express view
            // size.
            float width = ScreenUtils.getScreenWidth();
            float height = ScreenUtils.getScreenHeight();
            adSlot = new AdSlot.Builder()
                    //激励视频广告代码位ID
                    .setCodeId("YOUR_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    //期望模板渲染图片的大小
                    .setImageAcceptedSize(1080, 1920)
                    //本次激励视频广告的期望大小
                    .setExpressViewAcceptedSize(width, height)
                    .setUserID(String.valueOf(UserManager.getInstance().getUserId()))
                    .setOrientation(1)
                    .build();
        }

        // Loading is asynchronous. The activity stays open until one of these callbacks, or the
        // interaction listener installed below, finishes it.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            /**
             * 请求广告失败
             */
            @Override
            public void onError(int i, String s) {
                finish();
                postRewardEvent(false);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Keeps the cached ad as well, although showing is started from
                // onRewardVideoAdLoad.
                rewardVideoAd = ad;
            }

            /**
             * 请求广告成功，随即展示
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad returns here without showing the ad or finishing the activity.
                if (ad == null) {
                    return;
                }

                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Showing the ad triggers the overlay, subject to the remote switch
                        // checked in showCloseButton.
                        DialogActivity.this.showCloseButton();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Reports whether onVideoComplete ran before the ad was closed.
                        postRewardEvent(rewardEarned);
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        // The only place a reward is granted; onRewardVerify below leaves the flag
                        // unchanged.
                        rewardEarned = true;
                    }

                    @Override
                    public void onVideoError() {
                        postRewardEvent(false);
                        finish();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int codeId, String aws) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping always reports false, whatever rewardEarned holds.
                        finish();
                        postRewardEvent(false);
                    }
                });

                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    public boolean downloadStarted = false;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {
                    }

                    @Override
                    public void onInstalled(String s, String s1) {
                    }
                });

                //该方法直接展示广告
                rewardVideoAd.showRewardVideoAd(DialogActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_rec_suc");
            }
        });
    }

    /**
     * Copies icon, title, txt and url from the route extras into a ShareDetail. The share listener
     * sends it to the chosen platform, and dismissing the dialog finishes this activity, so the
     * activity lasts only as long as the dialog.
     */
    public final void showShareDialog(final PageRoute.Route payload) {
        final ShareDialog dialog = new ShareDialog();
        String icon = (String) payload.extras.get("icon");
        String title = (String) payload.extras.get("title");
        String txt = (String) payload.extras.get("txt");
        String url = (String) payload.extras.get("url");
        final ShareDetail share = new ShareDetail();
        share.setIcon(icon);
        share.setTitle(title);
        share.setTxt(txt);
        share.setUrl(url);
        dialog.setShareListener(sharePlatform -> shareToChannel(share, sharePlatform));
        dialog.setDismissListener(this::closeActivity);
        dialog.show(this);
    }

    /**
     * Dispatches by platform id. Ids 1 and 2 need the icon as a bitmap and go through
     * ShareManager, ids 3 and 4 pass the icon URL in a Bundle to the API holder, and any other id
     * does nothing.
     */
    private void shareToChannel(ShareDetail share, Share platform) {
        int id = platform.getId();
        if (id == 1 || id == 2) {
            // The share is sent only from onResourceReady, so nothing is shared until Glide
            // delivers the bitmap.
            Glide.with(this).asBitmap().load(share.getIcon()).fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            share.setIconBitmap(bitmap);
                            // Id 1 maps to ShareManager type 0 and id 2 to type 1.
                            if (platform.getId() == 1) {
                                ShareManager.getInstance().share(0, share);
                            } else {
                                ShareManager.getInstance().share(1, share);
                            }
                        }
                    });
        } else if (id == 3 || id == 4) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", share.getTitle());
            params.putString("summary", share.getTxt());
            params.putString("targetUrl", share.getUrl());
            params.putString("imageUrl", share.getIcon());
            // Id 4 sets cflag 1 and id 3 sets cflag 2.
            if (platform.getId() == 4) {
                params.putInt("cflag", 1);
            } else {
                params.putInt("cflag", 2);
            }
            ApiHolder.getApi().share(this, params, getShareCallback());
        }
    }

    /**
     * Reads rewardId as a Long and rewardType as a String parsed to an Integer. A missing rewardId
     * becomes -1 while a valid type is kept: type "2" gives RewardEvent(earned, -1, 2). Any
     * exception, such as a null or non-numeric type or an extra of the wrong class, posts -1 for
     * both values, so rewardId 7 with type "x" still posts (earned, -1, -1).
     */
    public final void postRewardEvent(boolean earned) {
        try {
            Long rewardId = (Long) payload.extras.get("rewardId");
            Integer rewardType = Integer.valueOf((String) payload.extras.get("rewardType"));
            if (rewardId == null) {
                rewardId = -1L;
            }
            if (rewardType == null) {
                rewardType = -1;
            }
            EventBus.getDefault().post(new RewardEvent(earned, rewardId, rewardType));
        } catch (Exception e) {
            EventBus.getDefault().post(new RewardEvent(earned, -1L, -1));
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * 显示关闭按钮
     */
    public final void showCloseButton() {
        SwitchConfig switchConfig = SwitchConfig.loadDefault();
        if (!switchConfig.isSwitchOn() || isDestroyed()) {
            return;
        }
        if (overlayLayout != null) {
            removeOverlay();
        }
        overlayLayout = new RelativeLayout(this);
        overlayLayout.setTag("getAdMinPlayTime");
        // A wrap-content box pinned to the parent's end edge, 60pt below the top and 15pt in from
        // the right, with both margins converted to pixels by AdaptScreenUtils.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.topMargin = AdaptScreenUtils.pt2Px(60.0F);
        layoutParams.rightMargin = AdaptScreenUtils.pt2Px(15.0F);

        TextView textView = new TextView(this);
        textView.setPadding(AdaptScreenUtils.pt2Px(10.0F), AdaptScreenUtils.pt2Px(3.0F), AdaptScreenUtils.pt2Px(10.0F), AdaptScreenUtils.pt2Px(3.0F));
        textView.setTextColor(0xffffffff);
        textView.setGravity(Gravity.CENTER);
        textView.setClickable(true);
        textView.setBackground(getResources().getDrawable(2131230822));
        overlayLayout.addView(textView, layoutParams);
        // The overlay goes into the activity ActivityUtils.getTopActivity() returns, not into this one. If that is null
        // the button is never shown, though its listener is still set.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText("关闭");
        // A click passes the activity captured above, which may be null, to onCloseClicked.
        textView.setOnClickListener(view -> onCloseClicked(activity, view));
    }

    /**
     * Ignores the click when the captured activity is null, destroyed or finishing. Otherwise it
     * detaches the overlay, finishes that activity and then this one, and reports rewardEarned, so
     * closing before the video completes reports false.
     */
    private void onCloseClicked(Activity activity, View view) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        removeOverlay();
        activity.finish();
        finish();
        postRewardEvent(rewardEarned);
    }

    /**
     * Does nothing once this activity is destroyed. The field is cleared only when the overlay had
     * a parent; an overlay that was never attached stays referenced.
     */
    public final void removeOverlay() {
        if (isDestroyed()) {
            return;
        }
        if (overlayLayout != null && (overlayLayout.getParent() != null) && ((ViewGroup) overlayLayout.getParent()) != null) {
            ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
            overlayLayout = null;
        }
    }
}
