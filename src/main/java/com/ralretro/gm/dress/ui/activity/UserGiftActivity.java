/*
 * Shows a user's gift profile: a header with avatar, nickname and sent and received counts, a
 * paged banner of received rewards, and a ranking of gift senders. It also offers actions to
 * follow the user, open a gift dialog, and move to the record or ranking screens. The target id
 * comes from the launch intent and falls back to the signed-in user when it is absent. The user is
 * fetched once in onCreate, while rewards and ranking are requested again on every onResume, and
 * all results come back through LiveData observers registered in onCreate. showUser fills the
 * shared user field that the follow and gift handlers depend on, and several views change
 * depending on whether userId is the signed-in user.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.PresentRank;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.RequestPresentRank;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PresentRankResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.CirclePrimaryIndicator;
import com.ralretro.gm.dress.ui.view.SelectGiftDialog;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.manager.UserManager;
import app.ui.binding.ActivityUserGiftBinding;
import app.ui.adapter.PresentRankAdapter;
import app.ui.adapter.RewardBannerAdapter;
import app.viewmodel.PresentViewModel;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserGiftActivity extends BaseActivity {

    public PresentViewModel giftViewModel;
    public ActivityUserGiftBinding binding;
    /**
     * Profile being shown. A value of -1 from the intent means no id was passed, and onCreate
     * replaces it with the signed-in user's id.
     */
    public long userId;
    public PresentRankAdapter rankAdapter;
    /**
     * Null until the first successful showUser; the follow and gift actions read it.
     */
    public User user;
    public AuthorViewModel followViewModel;

    /**
     * Rebuilt in every onResume before loadPresentRank. showPresentRank hands it to the adapter
     * only when the adapter is first created, so later instances are not passed on.
     */
    public RequestPresentRank rankRequest;

    /**
     * The id travels as a long extra named userId, which onCreate reads back with -1 as the
     * default. Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK, and launch errors are swallowed.
     */
    public static void start(Context context, long userId) {
        try {
            Intent starter = new Intent(context, UserGiftActivity.class);
            starter.putExtra("userId", userId);
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        } catch (Exception ignored) {
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRecordClick(View view) {
        PresentRecordActivity.start(this);
    }

    /**
     * The request goes through AuthorViewModel, and its outcome reaches onFollowResult through the
     * follow LiveData.
     */
    private void onFollowClick(View view) {
        followViewModel.followAuthor(user.generateAuthor());
    }

    /**
     * This check stops the dialog from opening before the user has loaded, since the dialog's data
     * argument is built from user.
     */
    private void onGiftClick(View view) {
        if (user == null) {
            return;
        }
        SelectGiftDialog giftDialog = new SelectGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", user.generateAuthor());
        giftDialog.setArguments(bundle);
        giftDialog.show(this);
    }

    private void onRankClick(View view) {
        PresentRankActivity.start(this);
    }

    /**
     * 关注结果显示
     */
    public final void onFollowResult(DataResult<Author> result) {
        if (result == null) { //检测到数据后，清空原有数据，防止重复提示
            return;
        }
        // On success the follow button is hidden so the user cannot be followed twice from this
        // screen. The toast names the followed user by nickname.
        if (result.isSuccess()) {
            binding.followButton.setVisibility(View.GONE);
            showToast(String.format("关注成功，可以时刻关注[%s]的动态哟~", user.getNickname()));
        } else {
            showToast("关注失败~");
        }
        followViewModel.getFollowResult().setValue(null);
    }

    public final void showRewards(DataResult<List<Reward>> result) {
        if (result.isSuccess()) {
            //每8个1页，数量不够的就放在最后一页
            List<List<Reward>> rewardPages = new ArrayList<>();
            List<Reward> rewards = new ArrayList<>();
            int index = 0;
            // A page closes at each multiple of 8, and the leftover is added when the last element
            // is reached. For 19 rewards, pages close at 8 and 16, and at index 19 the 3 remaining
            // rewards form a third page. For 16 rewards, the page closing at 16 leaves rewards
            // empty, so no extra page is added.
            for (Reward reward : result.getResult()) {
                rewards.add(reward);
                index++;
                if (index % 8 == 0) {
                    rewardPages.add(rewards);
                    rewards = new ArrayList<>();
                }
                if (index == result.getResult().size()) {
                    if (rewards.size() > 0) {
                        rewardPages.add(rewards);
                    }
                }
            }
            // A new banner adapter is set on every successful load, and a load happens on each
            // onResume. An empty result gives zero pages, and the empty view below is shown
            // instead.
            binding.rewardBanner.addBannerLifecycleObserver(this).setAdapter(new RewardBannerAdapter(rewardPages, this)).setIndicator(new CirclePrimaryIndicator(this));
            if (!CollectionUtils.isEmpty(result.getResult())) {
                binding.rewardEmptyView.setVisibility(View.GONE);
            } else {
                binding.rewardEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 礼物排行显示
     */
    public final void showPresentRank(DataResult<PresentRankResponse> result) {
        if (result.isSuccess()) {
            PresentRank myRank = result.getResult().getMyRank();
            // The viewer's own rank block appears only when looking at someone else's profile and
            // the server returned a rank for the viewer. On the viewer's own profile it is hidden.
            if (UserManager.getInstance().getUserId() != userId && myRank != null) {
                binding.myRankLayout.setVisibility(View.VISIBLE);
                // Ranks are zero-based, and -1 means not ranked. Ranks 0 to 2 show an icon looked
                // up by name, so rank 1 uses ic_present_rank2. Higher ranks show text, so rank 4
                // displays 5.
                if (myRank.getRank() == -1) {
                    binding.myRankText.setVisibility(View.VISIBLE);
                    binding.myRankIcon.setVisibility(View.GONE);
                    binding.myRankText.setText("未上榜");
                } else if (myRank.getRank() < 3) {
                    binding.myRankText.setVisibility(View.GONE);
                    binding.myRankIcon.setVisibility(View.VISIBLE);
                    // getIdentifier resolves the drawable by its name in the app's package at
                    // runtime, so the three rank icons must keep exactly these names.
                    int id = getResources().getIdentifier("ic_present_rank" + (myRank.getRank() + 1), "drawable", AppUtils.getAppPackageName());
                    binding.myRankIcon.setImageResource(id);
                } else {
                    binding.myRankText.setVisibility(View.VISIBLE);
                    binding.myRankIcon.setVisibility(View.GONE);
                    binding.myRankText.setText(String.valueOf(myRank.getRank() + 1));
                }
                Glide.with(this)
                        .asBitmap()
                        .load(myRank.getUserIcon())
                        .placeholder(2131231078)
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Skips the update if the screen was destroyed before Glide
                                // delivered the bitmap.
                                if (isDestroyed()) {
                                    return;
                                }
                                RoundedBitmapDrawable rbd = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                                rbd.setCircular(true);
                                binding.myRankAvatar.setImageDrawable(rbd);
                            }
                        });
                binding.myScoreText.setText("你贡献了" + myRank.getScore() + "人气值");
            } else {
                binding.myRankLayout.setVisibility(View.GONE);
            }
            // The list is set up once, and later results only swap its items.
            if (rankAdapter == null) {
                rankAdapter = new PresentRankAdapter(this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                binding.rankList.setLayoutManager(linearLayoutManager);
                binding.rankList.setAdapter(rankAdapter);
                rankAdapter.setRequest(rankRequest);
            }
            // The adapter receives the rank items on every successful result, whether they are
            // empty or not; only the empty view's visibility depends on them.
            if (CollectionUtils.isEmpty(result.getResult().getRankItems())) {
                binding.rankEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.rankEmptyView.setVisibility(View.GONE);
            }
            rankAdapter.setRanks(result.getResult().getRankItems());
            rankAdapter.notifyDataSetChanged();
        }
    }

    public final void showUser(DataResult<User> result) {
        if (result.isSuccess()) {
            user = result.getResult();
            Glide.with(this)
                    .asBitmap()
                    .load(user.getAvatar())
                    .placeholder(2131231078)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (isDestroyed()) {
                                return;
                            }
                            RoundedBitmapDrawable rbd = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                            rbd.setCircular(true);
                            binding.avatarImage.setImageDrawable(rbd);
                        }
                    });
            binding.nicknameText.setText(user.getNickname());
            // The follow button shows only for another user who is not already followed. On the
            // viewer's own profile it is always hidden.
            if (userId != UserManager.getInstance().getUserId()) {
                if (user.isFollowing()) {
                    binding.followButton.setVisibility(View.GONE);
                } else {
                    binding.followButton.setVisibility(View.VISIBLE);
                }
            } else {
                binding.followButton.setVisibility(View.GONE);
            }
            // The counts are turned into strings so setText shows the number instead of treating
            // an int as a resource id.
            binding.receiveCountText.setText(String.valueOf(user.getCountGiftReceive()));
            binding.sendCountText.setText(String.valueOf(user.getCountGiftSend()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getLongExtra("userId", -1);

        // A missing extra falls back to the signed-in user's own profile.
        if (userId == -1) {
            userId = UserManager.getInstance().getUserId();
        }
        // initViews runs after userId is resolved because it decides which buttons show by
        // comparing userId with the signed-in id.
        initViews();
        appViewModel.fetchUserById(userId);
        appViewModel.getUserByIdResult().observe(this, (result) -> {
            showUser(result);
        });
        followViewModel = getViewModel(AuthorViewModel.class);
        followViewModel.getFollowResult().observe(this, result -> onFollowResult(result));
        // No rewards or ranking load is started here. onResume starts both after these observers
        // are attached.
        giftViewModel = getViewModel(PresentViewModel.class);
        giftViewModel.getRewardResult().observe(this, result -> showRewards(result));
        giftViewModel.getPresentRankResult().observe(this, result -> showPresentRank(result));
    }

    @Override
    public void onResume() {
        super.onResume();
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099728);
        immersionBar.navigationBarColor(2131099730);
        immersionBar.init();
        // Both loads repeat on each resume, so rewards and ranking are refreshed when the user
        // returns from another screen.
        giftViewModel.loadReceivedGifts(userId);
        rankRequest = new RequestPresentRank();
        rankRequest.setTargetUid(userId);
        // The ranking request is fixed to the action SEND and the week TOTAL for the user being
        // shown.
        rankRequest.setAction("SEND");
        rankRequest.setWeek("TOTAL");
        giftViewModel.loadPresentRank(rankRequest);
    }

    public final void initViews() {
        // The follow button starts hidden and is revealed only by showUser, once the following
        // status is known.
        binding.followButton.setVisibility(View.GONE);
        if (userId == UserManager.getInstance().getUserId()) {
            binding.recordButton.setVisibility(View.VISIBLE);
            // On the viewer's own profile the record button appears and the rank block is hidden.
            // For others the rank block starts visible, and showPresentRank may hide it again.
            binding.myRankLayout.setVisibility(View.GONE);

        } else {
            binding.recordButton.setVisibility(View.GONE);
            binding.myRankLayout.setVisibility(View.VISIBLE);
        }

        binding.backButton.setOnClickListener((view) -> onBackClick(view));
        binding.recordButton.setOnClickListener((view) -> onRecordClick(view));
        binding.followButton.setOnClickListener((view) -> onFollowClick(view));
        binding.giftButton.setOnClickListener((view) -> onGiftClick(view));
        binding.rankButton.setOnClickListener((view) -> onRankClick(view));
    }
}
