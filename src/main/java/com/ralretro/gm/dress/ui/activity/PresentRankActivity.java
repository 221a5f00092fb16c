/*
 * Shows a present ranking screen driven by one shared RequestPresentRank that carries two
 * independent choices: the week (current or last) and the action (receive or send). Each tab click
 * changes one field of that request and asks PresentViewModel to load again. Results arrive
 * through the LiveData observed in onCreate and land in onRankLoaded, which fills the caller's own
 * rank row, the list adapter, the empty view and the notice text. The request starts as the
 * current week and received, and that is the first load. The adapter receives the same request
 * object once, on the first successful result.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.PresentRank;
import com.ralretro.gm.dress.entity.request.RequestPresentRank;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PresentRankResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.PresentRankBinding;
import app.ui.adapter.PresentRankAdapter;
import app.viewmodel.PresentViewModel;

public class PresentRankActivity extends BaseActivity {
    public PresentViewModel viewModel;

    public PresentRankBinding binding;

    public PresentRankAdapter adapter;

    public RequestPresentRank request;

    /**
     * Works from any Context. A non-Activity context has no task to start into, so it needs
     * FLAG_ACTIVITY_NEW_TASK. Any exception from startActivity is swallowed, so a failed launch
     * does nothing visible.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, PresentRankActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = getViewModel(PresentViewModel.class);
        request   = new RequestPresentRank();
        // This object is the only place the current week and action live; every later tab click
        // overwrites one of these fields and reuses it.
        request.setWeek("CURRENTWEEK");
        request.setAction("RECEIVE");
        viewModel.loadPresentRank(request);
        // The load is requested before observing. The reply still reaches onRankLoaded, because
        // LiveData hands its latest value to an observer once the activity becomes started.
        viewModel.getPresentRankResult().observe(this, this::onRankLoaded);
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume rather than onCreate, so the bar styling is set again each time the
        // screen returns to the foreground.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099969);
        immersionBar.navigationBarColor(2131099697);
        immersionBar.init();
    }

    public final void bindListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.currentWeekTab.setOnClickListener(this::onCurrentWeekClick);
        binding.lastWeekTab.setOnClickListener(this::onLastWeekClick);
        binding.sendTab.setOnClickListener(this::onSendClick);
        binding.receiveTab.setOnClickListener(this::onReceiveClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Changing the week keeps the current action, and the reverse also holds. For example, tapping
     * send and then last week leaves the request at LASTWEEK with SEND. A load is sent even if
     * this tab was already chosen.
     */
    private void onCurrentWeekClick(View view) {
        request.setWeek("CURRENTWEEK");
        viewModel.loadPresentRank(request);
        // The two week tabs swap the same pair of backgrounds. The clicked tab always ends with
        // the background the other tab just gave up. This happens at once, before the reply
        // arrives.
        binding.currentWeekTab.setBackgroundResource(2131230925);
        binding.lastWeekTab.setBackgroundResource(2131230941);
    }

    private void onLastWeekClick(View view) {
        request.setWeek("LASTWEEK");
        viewModel.loadPresentRank(request);
        binding.currentWeekTab.setBackgroundResource(2131230941);
        binding.lastWeekTab.setBackgroundResource(2131230925);
    }

    /**
     * The action tabs work differently from the week tabs: only the clicked one gets a background,
     * and the other one has its background removed.
     */
    private void onSendClick(View view) {
        request.setAction("SEND");
        viewModel.loadPresentRank(request);
        binding.sendTab.setBackgroundResource(2131230882);
        binding.receiveTab.setBackground(null);
    }

    private void onReceiveClick(View view) {
        request.setAction("RECEIVE");
        viewModel.loadPresentRank(request);
        binding.receiveTab.setBackgroundResource(2131230882);
        binding.sendTab.setBackground(null);
    }

    /**
     * Only successful results change the screen, so after a failure the previous rank row and list
     * stay as they were. On success, getResult() is used without a null check.
     */
    public final void onRankLoaded(DataResult<PresentRankResponse> response) {
        if (response.isSuccess()) {
            PresentRank presentRank = response.getResult().getMyRank();
            if (presentRank != null) {
                binding.myRankLayout.setVisibility(View.VISIBLE);

                // Rank is zero-based. A rank of -1 shows a "not ranked" text. Ranks 0 to 2 pick a
                // drawable by name, so rank 0 loads ic_present_rank1 and rank 2 loads
                // ic_present_rank3. Rank 3 and above show as text plus one, so 3 is displayed as
                // "4".
                if (presentRank.getRank() == -1) {
                    binding.tvMyRank.setVisibility(View.VISIBLE);
                    binding.ivMyRank.setVisibility(View.GONE);
                    binding.tvMyRank.setText("未上榜");
                } else if (presentRank.getRank() < 3) {
                    binding.tvMyRank.setVisibility(View.GONE);
                    binding.ivMyRank.setVisibility(View.VISIBLE);
                    // The name is looked up at runtime in the app's own package, and getIdentifier
                    // returns 0 when no drawable has that name.
                    int resId = getResources().getIdentifier("ic_present_rank" + (presentRank.getRank() + 1),
                            "drawable", AppUtils.getAppPackageName());
                    binding.ivMyRank.setImageResource(resId);
                } else {
                    binding.tvMyRank.setVisibility(View.VISIBLE);
                    binding.ivMyRank.setVisibility(View.GONE);
                    binding.tvMyRank.setText(String.valueOf(presentRank.getRank() + 1));
                }

                // The avatar is loaded as a raw bitmap so it can be wrapped in a circular
                // RoundedBitmapDrawable. The placeholder shows until the bitmap arrives.
                Glide.with(this)
                        .asBitmap()
                        .load(presentRank.getUserIcon())
                        .placeholder(2131231078)
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide can deliver after the activity is destroyed; returning
                                // early keeps the callback from touching the binding then.
                                if (isDestroyed()) {
                                    return;
                                }
                                RoundedBitmapDrawable bitmapDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                                bitmapDrawable.setCircular(true);
                                binding.ivMyAvatar.setImageDrawable(bitmapDrawable);
                            }
                        });
                binding.tvMyName.setText(presentRank.getUserName());
                // The icon follows the request's action at the moment the result is shown. RECEIVE
                // picks one image, and any other action picks the other.
                if (request != null && request.getAction()
                        .equals("RECEIVE")) {
                    binding.ivScoreIcon.setImageResource(2131231231);
                } else {
                    binding.ivScoreIcon.setImageResource(2131231230);
                }
                binding.tvMyScore.setText(String.valueOf(presentRank.getScore()));
            } else {
                binding.myRankLayout.setVisibility(View.GONE);
            }

            // The adapter and layout manager are created on the first successful result and then
            // reused. Later results only replace the ranks and redraw.
            if (adapter == null) {
                adapter = new PresentRankAdapter(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.rvRank.setLayoutManager(layoutManager);
                binding.rvRank.setAdapter(adapter);
                adapter.setRequest(request);
            }
            adapter.setRanks(response.getResult().getRankItems());
            adapter.notifyDataSetChanged();

            // Whether the empty view shows depends only on the rank items. It does not depend on
            // whether the caller's own rank row is visible.
            if (CollectionUtils.isEmpty(response.getResult().getRankItems())) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }

            binding.tvRankNotice.setText(response.getResult().getRankNotice());
        }
    }
}
