/*
 * Reward dialog that lists the Reward items passed under "data" in a two-column grid, optionally
 * shows a double button, and loads one native express ad into a container below them. initView
 * reads the arguments, builds the grid and then calls loadAd. When the ad renders, its view is
 * placed in the container, and a dislike choice hides that container. Claim and double taps go to
 * an optional RewardListener, and onDestroy destroys the loaded ad.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import app.manager.AdManagerHolder;
import app.ui.binding.RewardDialogBinding;
import app.ui.adapter.GiftAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = RewardDialog.class.getSimpleName();
    public RewardDialogBinding binding;

    public ArrayList<Reward> rewards;

    public RewardListener listener;

    /**
     * True only when the "double" argument is set; it decides whether the double button is shown.
     */
    public boolean doubleReward;

    /**
     * Guards loadAd against a second request. It is set before the request and cleared only by
     * onError. It is set again once ads arrive, so after a load no further request starts.
     */
    public boolean adLoading = false;

    public TTAdNative adNative;

    public TTNativeExpressAd expressAd;

    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            rewards = (ArrayList<Reward>) bundle.getSerializable("data");
            doubleReward = bundle.getBoolean("double", false);
        }
    }

    public final void loadAd() {
        if (adLoading) return;
        // The ad native is created lazily; if creation throws, it stays null and loadAd returns
        // without setting adLoading, so a later call can try again.
        if (adNative == null) {
            try {
                adNative = AdManagerHolder.get().createAdNative(getContext());
            } catch (Exception e) {
            }
        }
        if (adNative == null) return;
        adLoading = true;
        // The quotient of the two ScreenUtils values minus 40, truncated to int, is passed as the accepted
        // width. A height of 0 is passed with it.
        int width = (int) ((ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()) - 40.0F);
        // With a 1080 px screen at density 3.0 the accepted width is 360 - 40 = 320, and a single
        // ad is requested.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("947096646")
                .supportRenderControl()
                .setExpressViewAcceptedSize(width, 0)
                .setAdCount(1)
                .build();


        Map<String, String> map = new HashMap<>();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adLoading = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns with adLoading still true.
                if (ads == null || ads.size() == 0) return;
                // Only the first ad is used. It is kept in expressAd so onDestroy can destroy it,
                // and listeners are bound before render so the render callback can place its view.
                expressAd = ads.get(0);
                bindExpressAd(expressAd, 0);
                expressAd.render();
                adLoading = true;

            }
        });
    }


    public final void bindExpressAd(final TTNativeExpressAd ad, int position) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing the container first keeps only the newest rendered view.
                binding.container.removeAllViews();
                binding.container.setVisibility(View.VISIBLE);
                binding.container.addView(view);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });
        //设置广告dislike监听回调
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason hides the ad container.
                binding.container.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }
        });
        // Download callbacks are attached only to ads whose interaction type is download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Destroying and nulling the ad releases it when the dialog goes away.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.reward_dialog;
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
    public void onClick(View view) {
        // Neither button dismisses the dialog; the listener decides what follows.
        switch (view.getId()) {
            case R.id.tv_double:
                if (listener != null) {
                    listener.onDouble();
                }
                break;
            case R.id.tv_reward:
                if (listener != null) {
                    listener.onClaim();
                }
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        binding = RewardDialogBinding.bind(view);
        binding.tvDouble.setOnClickListener(this);
        binding.tvReward.setOnClickListener(this);
        readArguments();
        updateView();
        // loadAd runs after the grid is built; the ad container fills on its own once rendering
        // finishes.
        loadAd();
    }

    public final void updateView() {
        if (rewards == null) return;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // an odd last item spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 rewards, position 2 is last and 3 % 2 is 1, so it takes 2 spans; with 4
                // rewards every item takes 1.
                return (rewards.size() - 1 == position && rewards.size() % 2 == 1) ? 2 : 1;
            }
        });
        binding.list.setLayoutManager(gridLayoutManager);
        GiftAdapter adapter = new GiftAdapter(getContext());
        List<Gift> list = new ArrayList<>();
        // Each Reward becomes a Gift carrying its icon as the url and its count as num, in the
        // same order, so grid positions line up with the span lookup.
        for (Reward gift : rewards) {
            Gift g = new Gift();
            g.setUrl(gift.getIcon());
            g.setNum(gift.getCount());
            list.add(g);
        }
        adapter.setGifts(list);
        binding.list.setAdapter(adapter);
        if (doubleReward) {
            binding.tvDouble.setVisibility(View.VISIBLE);
        } else {
            binding.tvDouble.setVisibility(View.GONE);
        }
    }

    public interface RewardListener {
        void onClaim();

        void onDouble();
    }
}
