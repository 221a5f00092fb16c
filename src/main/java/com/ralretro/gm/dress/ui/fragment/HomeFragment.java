/*
 * Drives the home screen: a pager of outfits whose current choice is drawn by a child play
 * fragment, plus store, welfare, activity-entry and blog feed sections filled from view models.
 * onActivityCreated ties each view model's LiveData to a handler method and starts the first
 * loads, and onResume refreshes the currency counts and the outfits. Outfit data flows from
 * onDressesLoaded into setDressList, which picks the saved actor and calls updatePlayFragment;
 * that call runs again when fitting ids arrive, and page swipes save the chosen actor under
 * "selectActorId". The blog feed pages by cursor through loadMoreListener, and ads from
 * loadFeedAds reach the blog adapter whichever of the two is ready first. EventBus reward events
 * and welfare results open reward dialogs and add coins or gems to the local user.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentTransaction;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.databinding.FragmentHomeBinding;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressFeedInfo;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.MessageDialogBigData;
import com.ralretro.gm.dress.entity.MessageDialogData;
import com.ralretro.gm.dress.entity.MessageDialogPropData;
import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.RewardVideoSchema;
import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.Welfare;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MessageResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.WelfareResponse;
import app.event.RewardEvent;
import app.manager.AdManagerHolder;
import app.manager.UserManager;
import com.ralretro.gm.dress.ui.activity.ChapterActivity;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.LuckyWheelActivity;
import com.ralretro.gm.dress.ui.activity.PaintingListActivity;
import com.ralretro.gm.dress.ui.activity.StoreActivity;
import com.ralretro.gm.dress.ui.activity.StoreSuitItemActivity;
import com.ralretro.gm.dress.ui.activity.TaskActivity;
import app.ui.adapter.BlogAdapter;
import app.ui.adapter.DressWithFittingsAdapter;
import app.ui.adapter.StoreItemAdapter;
import app.ui.adapter.WelfareAdapter;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BindPhoneDialog;
import com.ralretro.gm.dress.ui.view.MessageDialog;
import com.ralretro.gm.dress.ui.view.MessageDialogBig;
import com.ralretro.gm.dress.ui.view.MessagePropDialog;
import com.ralretro.gm.dress.ui.view.NewUserGiftDialog;
import com.ralretro.gm.dress.ui.view.RewardDialog;
import com.ralretro.gm.dress.ui.view.SignInDialog;
import app.viewmodel.BlogViewModel;
import app.viewmodel.DressViewModel;
import app.viewmodel.MovableViewModel;
import app.viewmodel.LuckyViewModel;
import app.appbar.AppBarStateListener;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing libGDX's AndroidFragmentApplication.Callbacks is what a libGDX fragment needs from
 * the parent that hosts it; all home buttons share the single onClick switch below.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AndroidFragmentApplication.Callbacks {
    /**
     * View binding inflated in onCreateView; every handler below reaches its views through it.
     */
    public FragmentHomeBinding binding;
    public AnimationDrawable buttonAnimation;
    /**
     * Outfit that is shown and drawn right now; set by setDressList and by page selection, and
     * read by updatePlayFragment and by the dress button.
     */
    public DressWithFittings currentDress;
    // 装扮列表数据
    public List<DressWithFittings> dressList;
    // 衣服配饰数据
    public List<Integer> fittingIds;
    /**
     * Child fragment created in initPlayFragment; updatePlayFragment pushes the fitting ids and
     * the current outfit's fittings into it.
     */
    public DressPlayFragment playFragment;
    // 主页动态列表
    public List<Blog> blogs = new ArrayList<>();
    /**
     * Paging state from the last successful blog page: isLastPage decides whether load-more stays
     * on, and cursorId is passed to loadBlogPage to fetch the next page.
     */
    public boolean isLastPage;
    public int cursorId;
    // 广告信息流
    public TTAdNative adNative;
    // 广告数据
    public List<TTNativeExpressAd> feedAds;
    public LuckyViewModel welfareViewModel;
    public WelfareAdapter welfareAdapter;
    /**
     * Index of the shown pager page, kept in step with the pager by onPageSelected and by the
     * prev/next buttons, which hold it within 0 to itemCount - 1.
     */
    public int currentIndex = 0;
    public MovableViewModel mainViewModel;
    public DressViewModel dressViewModel;
    public DressWithFittingsAdapter dressAdapter;
    public StoreItemAdapter storeItemAdapter;
    public BlogViewModel blogViewModel;
    public BlogAdapter blogAdapter;
    /**
     * Asks for the next home blog page after cursorId; the result comes back through
     * onBlogPagesLoaded, which moves cursorId forward.
     */
    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            blogViewModel.loadBlogPage(BlogGroup.BlogGroupType.HOME.type, cursorId);
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Installs a new outfit list and selects the entry whose actor matches the saved
     * selectActorId, which reads as -1 when nothing was saved. A null or empty list is ignored, so
     * the old outfits stay. If several entries share the actor, the last one wins because the loop
     * keeps overwriting. Example: saved actor 7 and list actors [3, 7, 9] select index 1, and the
     * pager label reads "2/3".
     */
    public final void setDressList(List<DressWithFittings> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        dressList = list;
        currentIndex = 0;
        int actorId = MMKV.defaultMMKV().decodeInt("selectActorId",-1);
        int index = 0;
        for (DressWithFittings item : list) {
            if (item.dress != null && item.dress.getActorId() == actorId) {
                currentIndex = index;
                currentDress = item;
            }
            index++;
        }

        // Falls back to the first entry only while no outfit has been chosen yet.
        if (currentDress == null && CollectionUtils.isNotEmpty(list)) {
            currentDress = list.get(0);
        }
        // currentIndex + 1 is worked out before the string joins because + groups left to right,
        // which gives a one-based label.
        binding.pageIndexText.setText(currentIndex + 1 + "/" + list.size());

        dressAdapter.setItems(list);
        dressAdapter.notifyDataSetChanged();
        // Changing the pager item can fire onPageSelected, which also updates currentDress and
        // saves the actor.
        binding.dressPager.setCurrentItem(currentIndex);

        binding.loadingView.setVisibility(View.GONE);
        EventTracker.onEvent("ttzb_main_show");
        // Draws the chosen outfit in the play fragment; if the fitting ids have not arrived yet,
        // onFittingIdsLoaded draws it again later.
        updatePlayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mainViewModel = getActivityViewModel(MovableViewModel.class);
        dressViewModel = getViewModel(DressViewModel.class);
        welfareViewModel = getViewModel(LuckyViewModel.class);

        initView();
        initPlayFragment();
        appViewModel.refreshUser();

        dressViewModel.getDressesList().observe(getViewLifecycleOwner(), this::onLocalDressesLoaded);
        dressViewModel.getDressList().observe(getViewLifecycleOwner(), this::onDressesLoaded);
        dressViewModel.getPositionsData().observe(getViewLifecycleOwner(), this::onFittingIdsLoaded);

        mainViewModel.getMovableResult().observe(getViewLifecycleOwner(), this::onMovablesLoaded);
        appViewModel.getUserResult().observe(getViewLifecycleOwner(), this::onUserLoaded);

        // The feed and welfare loads start before their observers are added; the results still
        // arrive, because LiveData hands its latest value to a new observer.
        dressViewModel.loadFeedInfo();
        dressViewModel.getFeedInfoData().observe(getViewLifecycleOwner(), this::onDressFeedLoaded);

        welfareViewModel.loadWelfareList();
        welfareViewModel.getWelfareListResult().observe(getViewLifecycleOwner(), this::onWelfaresLoaded);
        welfareViewModel.getWelfareResult().observe(getViewLifecycleOwner(), this::handleWelfareReward);

        mainViewModel.getMessageResult().observe(getViewLifecycleOwner(), this::onMessagesLoaded);
        mainViewModel.loadMessages();

        blogViewModel = getViewModel(BlogViewModel.class);
        blogViewModel.getBlogsByPageData().observe(getViewLifecycleOwner(), this::onBlogPagesLoaded);
        // The first blog page uses cursor 0, and each later page uses the cursor returned by the
        // page before it.
        blogViewModel.loadBlogPage(BlogGroup.BlogGroupType.HOME.type, 0);
    }

    /**
     * replace into R.id.container keeps one play fragment in that slot; commit runs
     * asynchronously, so playFragment exists as an object at once but is attached later.
     */
    public final void initPlayFragment() {
        playFragment = new DressPlayFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, playFragment).commit();
    }

    public final void initView() {
        // Ads are requested first so that feedAds may already be set when the blog adapter is
        // built; if they arrive later, the ad callback pushes them into the adapter.
        loadFeedAds();
        dressAdapter = new DressWithFittingsAdapter(activity);
        binding.dressPager.setAdapter(dressAdapter);
        dressAdapter.setItemWidth(330);
        dressAdapter.setItemHeight(330);

        binding.dressButton.setOnClickListener(this);
        binding.riskButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.wheelButton.setOnClickListener(this);
        binding.paintingButton.setOnClickListener(this);
        binding.storeButton.setOnClickListener(this);
        binding.promoContainer.setOnClickListener(this);
        binding.goodsButton.setOnClickListener(this);
        binding.topButton.setOnClickListener(this);
        binding.taskButton.setOnClickListener(this);

        // The dress button's background must be an AnimationDrawable, or this cast throws
        // ClassCastException; onDestroy stops the animation.
        buttonAnimation = (AnimationDrawable) binding.dressButton.getBackground();
        buttonAnimation.start();

        binding.dressPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With a single outfit, the label stays as setDressList wrote it.
                if (dressAdapter.getItemCount() > 1) {
                    binding.pageIndexText.setText(position + 1 + "/" + dressAdapter.getItemCount());
                }
                currentIndex = position;
                // Adapter items are cast to DressWithFittings, so the adapter must hold only that
                // type.
                currentDress = (DressWithFittings) dressAdapter.getItems().get(position);


                if (currentDress != null && currentDress.dress != null) {
                    // Saving the actor lets the next setDressList pick this outfit again, for
                    // example when onResume reloads the list.
                    MMKV.defaultMMKV().encode("selectActorId", currentDress.dress.getActorId());
                    updatePlayFragment();
                }


                // A full refresh redraws both the old and the new selected item.
                dressAdapter.setSelectedPosition(position);
                dressAdapter.notifyDataSetChanged();
            }
        });

        // The back-to-top button shows only once the app bar is fully collapsed and hides when it
        // is fully expanded; states in between leave it as it was.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OffsetState state) {
                if (state == OffsetState.EXPANDED) {
                    // 展开状态
                    binding.topButton.setVisibility(View.GONE);
                } else if (state == OffsetState.COLLAPSED) {
                    // 折叠状态
                    binding.topButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载信息流广告
     */
    public final void loadFeedAds() {
        // The native ad loader is created once and then reused; errors during creation are
        // swallowed and leave adNative null, and in that case no ads load and the feed shows
        // without them.
        if (this.adNative == null) {
            try {
                this.adNative = AdManagerHolder.get().createAdNative(activity);
            } catch (Exception e) {
            }

        }

        if (this.adNative == null) {
            return;
        }

        // Width in dp of one of the two feed columns: screen width in dp minus 30, then halved.
        // Example: a 1080 px screen at density 3 is 360 dp, which gives (360 - 30) / 2 = 165. Up
        // to three ads are requested.
        int w = (int)(ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() - 30);
        w = w/2;
        // 广告位id
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("947166249")
                .supportRenderControl()
                .setExpressViewAcceptedSize(w, 0).setAdCount(3)
                .build();
        Map<String, Object> option = new HashMap<>();
        this.adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves any earlier feedAds as they were.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // ads加载成功 回调
                feedAds = ads;

                // If the blog adapter does not exist yet, onBlogPagesLoaded picks up feedAds when
                // it creates the adapter.
                if (blogAdapter != null) {
                    blogAdapter.setAds(feedAds);
                    blogAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One switch sends every registered button to its action by view id; ids not listed here
        // do nothing.
        switch (v.getId()) {
            // 前一套
            case R.id.iv_prev:
                showPreviousDress();
                break;
            //换一套
            case R.id.iv_change:
                showNextDress();
                break;

            case R.id.iv_cheap:
                PaintingListActivity.start(activity);
                break;
            // 返回顶部
            case R.id.iv_top:
                // Scrolling the list alone is not enough, because the collapsed app bar keeps its
                // offset; setting the behavior's offset back to 0 expands the bar again, and that
                // in turn hides the top button.
                binding.blogList.scrollToPosition(0);
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
            // 风险提示
            case R.id.tv_risk:
                EventTracker.onEvent("ttzb_home_risk_cli");
                ChapterActivity.start(activity);
                break;
            // 任务
            case R.id.iv_task:
                EventTracker.onEvent("ttzb_task_cli");
                TaskActivity.start(activity);
                break;
            // 新人礼包
            case R.id.iv_gift:
                EventTracker.onEvent("ttzb_new_user_gift_cli");
                showNewUserGiftDialog();
                break;
            // 立即转动
            case R.id.container_turn:
                LuckyWheelActivity.launch(activity);
                break;
            // 幸运转盘
            case R.id.iv_wheel:
                EventTracker.onEvent("ttzb_luck_cli");
                LuckyWheelActivity.launch(activity);
                break;
            // 装扮商店
            case R.id.iv_store:
                EventTracker.onEvent("ttzb_main_store_cli");
                StoreActivity.start(activity);
                break;
            // 商城
            case R.id.iv_goods:
                GoodsActivity.start(activity);
                break;
            // 去换装
            case R.id.tv_dress:
                // Opens the dresser for the shown actor with request code 100, or without an actor
                // when no outfit is loaded yet.
                HashMap<String, Object> param = new HashMap<>();
                param.put("source", "main");
                EventTracker.trackEvent("ttzb_main_dress_cli", param);
                if (currentDress != null && currentDress.dress != null) {
                    DressActivity.launchForRole(activity, 100, currentDress.dress.getActorId());
                } else {
                    DressActivity.launchForResult(activity, 100);
                }
                break;
        }
    }

    /**
     * Clears the play fragment, then applies the fitting id list and each fitting of the current
     * outfit in order. Does nothing until an outfit is chosen; fittingIds may still be null at
     * that point and is passed on as it is.
     */
    public final void updatePlayFragment() {
        if (currentDress == null) {
            return;
        }
        playFragment.clearFittings();
        playFragment.setDressIds(fittingIds);

        for (Fitting fittingsItem : currentDress.fittingList) {
            playFragment.applyFitting(fittingsItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the coin and diamond counts from the cached user and reloads the outfits each
        // time the screen comes back; the reload reaches the pager through onDressesLoaded.
        updateUserInfo(UserManager.getInstance().getUser());
        dressViewModel.loadDresses();
    }

    private void onLocalDressesLoaded(List<?> list) {
        CollectionUtils.isEmpty(dressList);
    }


    /**
     * Keeps only dresses of type 1 and pairs each with its own fitting items. If none are type 1,
     * setDressList gets an empty list and ignores it, so the old outfits remain. Example: types
     * [1, 2, 1] give a list of two entries.
     */
    private void onDressesLoaded(List<Dress> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            List<DressWithFittings> data = new ArrayList<>();
            for (Dress item : list) {
                if (item.getType() == 1) {
                    DressWithFittings dressWithFittings = new DressWithFittings();
                    dressWithFittings.dress = item;
                    dressWithFittings.fittingList = item.getFittingItems();
                    data.add(dressWithFittings);
                }
            }
            setDressList(data);
        }
    }

    /**
     * Fitting ids may arrive before or after the outfit; storing them and drawing again covers
     * both orders.
     */
    private void onFittingIdsLoaded(List<Integer> list) {
        fittingIds = list;

        updatePlayFragment();
    }

    // 激励视频奖励结果
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRewardEvent(RewardEvent reward) {
        // 防止 Fragment Crash
        if (activity.isDestroyed() || !isAdded()) {
            return;
        }

        // Because the subscription is sticky, the last posted reward is also delivered when the
        // fragment registers. A successful type 3 reward opens the welfare with that id, and the
        // result returns through handleWelfareReward; other successful types do nothing here,
        // while a failure shows a toast.
        if (reward.success) {
            if (reward.type == 3) {
                welfareViewModel.openWelfare((int) reward.id);
            }
        } else {
            showToast("未完成激励视频奖励哟");
        }
    }

    private void onMovablesLoaded(DataResult<List<Movable>> movables) {
        handleMovables(movables);
    }

    private void onUserLoaded(DataResult<User> user) {
        // Only retCd 0 updates the counts; a failure leaves the old values on screen.
        if (user.getRetCd() == 0) {
            updateUserInfo(user.getResult());
        }
    }

    private void onMessagesLoaded(DataResult<List<MessageResult>> messages) {
        if (messages.isSuccess()) {
            showMessageDialogs(messages.getResult());
        }
    }

    /**
     * 换一套
     */
    public final void showNextDress() {
        // Moves forward only while a later page exists, and shows a toast on the last page
        // instead; with 3 outfits at index 2, the toast appears. The pager's onPageSelected then
        // draws the new outfit.
        if (currentIndex < dressAdapter.getItemCount() - 1) {
            currentIndex++;
            binding.dressPager.setCurrentItem(currentIndex);
        } else {
            showToast("已经滑到最后了哟~");
        }
    }

    /**
     * 前一套
     */
    public final void showPreviousDress() {
        // Moves back only above index 0, and shows a toast on the first page instead.
        if (currentIndex > 0) {
            currentIndex--;
            binding.dressPager.setCurrentItem(currentIndex);
        } else {
            showToast("已经是第一个了~");
        }
    }

    /**
     * Used as the prop dialog's callback, so the counts are redrawn from the cached user after
     * that dialog reports back.
     */
    private void refreshUserInfo() {
        updateUserInfo(UserManager.getInstance().getUser());
    }

    /**
     * An owned item opens the dresser on its target with request code 101; an unowned item that
     * has a purchase entry opens the suit purchase page; any other item only shows a please-wait
     * toast.
     */
    private void onStoreItemClick(int position, StoreItem item) {
        if (item.isGot()) {
            DressActivity.launchForTarget(activity, 101, item.getTargetGroupId(), item.getTargetId());
        } else if (item.getBuyItem() != null) {
            StoreSuitItemActivity.start(activity, item.getBuyItem(), null);
        } else {
            showToast(getString(R.string.please_wait));
        }
    }

    /**
     * Sends the welfare through a reward video schema URI of type 3, the same type that
     * onRewardEvent checks before it opens the welfare.
     */
    private void onWelfareClick(int position, Welfare item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RewardVideoSchema.getSchema(item.getWelfareInfoId(), 3)));
        activity.startActivity(intent);
    }

    public final void showNewUserGiftDialog() {
        NewUserGiftDialog dialog = new NewUserGiftDialog();
        // A successful claim hides the gift button so the gift can't be opened again from home.
        dialog.setListener(new NewUserGiftDialog.GiftListener() {
            @Override
            public void success() {
                binding.giftButton.setVisibility(View.GONE);
            }

            @Override
            public void onConfirm() {
            }
        });
        dialog.show(activity);
    }

    // 每日签到
    public final void showSignInDialog() {
        SignInDialog dialog = new SignInDialog();
        dialog.show(activity);
    }

    /**
     * Needs a successful result with a non-null dress reward list; anything else shows a failure
     * toast. On success the welfare list is reloaded, each reward is added to the local user
     * before the dialog shows, and the rewards go to the dialog as a serializable list with
     * doubling turned off.
     */
    public final void handleWelfareReward(DataResult<WelfareResponse> dataResult) {
        if (dataResult.isSuccess()
                && dataResult.getResult() != null
                && dataResult.getResult().getDressRewards() != null) {
            // 领取成功，刷新
            welfareViewModel.loadWelfareList();

            RewardDialog rewardDialog = new RewardDialog();

            Bundle bundle = new Bundle();
            List<Reward> rewardValue = new ArrayList<>();
            for (Reward reward : dataResult.getResult().getDressRewards()) {
                rewardValue.add(reward);
                // Type 2 adds coins and type 1 adds diamonds to the local user. Other types are
                // only listed in the dialog.
                if (reward.getType() == 2) {
                    UserManager.getInstance().addCoins(reward.getCount());
                } else if (reward.getType() == 1) {
                    UserManager.getInstance().addGems(reward.getCount());
                }
            }

            // The cast holds because ArrayList is Serializable. Both dialog buttons only close the
            // dialog.
            bundle.putSerializable("data", (Serializable) rewardValue);
            bundle.putBoolean("double", false);
            rewardDialog.setArguments(bundle);

            rewardDialog.setListener(new RewardDialog.RewardListener() {
                @Override
                public void onClaim() {
                    rewardDialog.dismiss();
                }

                @Override
                public void onDouble() {
                    rewardDialog.dismiss();
                }
            });

            rewardDialog.show(activity);
        } else {
            showToast("礼物打开失败，请稍后重试");
        }
    }

    /**
     * Shows nothing unless the showGuide flag is true, and MMKV reads it as false when it was
     * never stored. Each message becomes its own dialog by type: 1 small, 2 big, 3 prop, 4 phone
     * binding; other types are skipped. Each payload is cast to its type's data class, so a
     * payload that doesn't match throws ClassCastException.
     */
    public final void showMessageDialogs(List<MessageResult> messageResult) {
        if (!MMKV.defaultMMKV().decodeBool("showGuide")) {
            return;
        }
        for (MessageResult data : messageResult) {
            switch (data.getType()) {
                case 1:
                    MessageDialog messageDialog = new MessageDialog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("data", (MessageDialogData) data.getResult());
                    messageDialog.setArguments(bundle1);
                    messageDialog.show(activity);
                    break;
                case 2:
                    MessageDialogBig messageDialogBig = new MessageDialogBig();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("data", (MessageDialogBigData) data.getResult());
                    messageDialogBig.setArguments(bundle2);
                    messageDialogBig.show(activity);
                    break;
                case 3:
                    MessagePropDialog propDialog = new MessagePropDialog();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("data", (MessageDialogPropData) data.getResult());
                    propDialog.setArguments(bundle3);
                    // After the prop dialog reports back, the coin and diamond counts are redrawn
                    // from the cached user.
                    propDialog.setListener(() -> refreshUserInfo());
                    propDialog.show(activity);
                    break;
                // 绑定手机号
                case 4:
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog();
                    bindPhoneDialog.show(activity);
                    break;
            }
        }
    }

    /**
     * Reads the home group's entry from the shared map of page results, and a null entry means
     * nothing new for this screen. The adapter, the two-column staggered grid and the load-more
     * listener are set up only once, on the first page.
     */
    public final void onBlogPagesLoaded(HashMap<Integer, DataResult<PageResult<List<Blog>>>> dataResult) {
        DataResult<PageResult<List<Blog>>> data = dataResult.get(BlogGroup.BlogGroupType.HOME.type);
        if (data == null) {
            return;
        }
        if (blogAdapter == null) {
            blogAdapter = new BlogAdapter(activity);

            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            binding.blogList.setLayoutManager(manager);

            blogAdapter.setBlogGroupType(BlogGroup.BlogGroupType.HOME.type);
            blogAdapter.setAds(feedAds);
            blogAdapter.setShowAds(true);

            binding.blogList.setAdapter(blogAdapter);
            binding.blogList.useDefaultLoadMore();
            binding.blogList.setLoadMoreListener(loadMoreListener);
        }

        // Each successful page is added to the end rather than replacing the list, and its cursor
        // and last flag drive the next load. Both branches call loadMoreFinish(dataEmpty, hasMore)
        // with whether the list is still empty and whether more pages remain, so the loading
        // footer always ends.
        if (data.getRetCd() == 0 && data.getResult().getResult() != null) {
            blogs.addAll(data.getResult().getResult());
            isLastPage = data.getResult().isLast();
            cursorId = data.getResult().getCursorId();
            binding.blogList.loadMoreFinish(blogs.size() == 0, !isLastPage);
        } else {
            showToast("当前网络环境不佳，请稍后刷新~");
            // On failure the previous isLastPage is reused, so paging stays as it was.
            binding.blogList.loadMoreFinish(blogs.size() == 0, !isLastPage);
        }

        // 置空处理
        dataResult.put(BlogGroup.BlogGroupType.HOME.type, null);
        // Writing the map back with the home entry set to null marks this page as used up.
        // setValue sends the map straight back to this observer, which then returns at the null
        // check, so a later redelivery of the same value can't add the page twice.
        blogViewModel.getBlogsByPageData().setValue(dataResult);

        // The adapter gets the whole growing list each time, even after a failed page.
        blogAdapter.setBlogs(blogs);
        blogAdapter.notifyDataSetChanged();
    }

    /**
     * The store strip is shown and filled only for a successful feed that has items; on failure or
     * an empty list it stays as it was. The horizontal adapter is created once and reused.
     */
    public final void onDressFeedLoaded(DataResult<DressFeedInfo> dataResult) {
        if (dataResult.isSuccess() && dataResult.getResult() != null) {
            if (CollectionUtils.isNotEmpty(dataResult.getResult().getStoreItemList())) {
                binding.storeContainer.setVisibility(View.VISIBLE);

                if (storeItemAdapter == null) {
                    storeItemAdapter = new StoreItemAdapter(activity);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    binding.storeList.setLayoutManager(manager);
                    binding.storeList.setAdapter(storeItemAdapter);
                    storeItemAdapter.setListener(this::onStoreItemClick);
                }

                storeItemAdapter.setStoreItems(dataResult.getResult().getStoreItemList());
                storeItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any successful result shows the welfare strip and reuses the adapter created on the first
     * load; the reloads started by handleWelfareReward land here again.
     */
    public final void onWelfaresLoaded(DataResult<List<Welfare>> dataResult) {
        if (dataResult.isSuccess()) {
            binding.welfareContainer.setVisibility(View.VISIBLE);

            if (welfareAdapter == null) {
                welfareAdapter = new WelfareAdapter(activity);
                LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                binding.welfareList.setAdapter(welfareAdapter);
                binding.welfareList.setLayoutManager(manager);
                welfareAdapter.setOnWelfareClickListener(this::onWelfareClick);
            }

            welfareAdapter.setWelfares(dataResult.getResult());
            welfareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the activity entries: type 0 marks sign-in as offered, type 2 shows the promo entry
     * with its icon, and type 1 opens the new-user gift dialog. The sign-in dialog appears only
     * when sign-in is offered, no gift dialog was opened, and the yyyyMMdd stamp stored under
     * signInDate differs from today's. A failed result hides the movable, gift and promo entries.
     */
    public final void handleMovables(DataResult<List<Movable>> dataResult) {
        if (dataResult.getRetCd() == 0) {
            boolean signIn = false;
            boolean gift = false;
            for (Movable item : dataResult.getResult()) {
                switch (item.getType()) {
                    // 签到
                    case 0:
                        signIn = true;
                        break;
                    // 活动入口
                    case 2:
                        binding.promoContainer.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), binding.promoIcon, item.getIcon());
                        break;
                    // 新人礼包
                    case 1:
                        showNewUserGiftDialog();
                        gift = true;
                        break;
                }
            }
            // 展示签到弹窗
            String lastSignInDate = MMKV.defaultMMKV().decodeString("signInDate");
            if (signIn && !gift) {
                // A missing stamp reads as null, which never equals today's string, so the dialog
                // shows.
                if (!TimeUtils.date2String(new Date(), "yyyyMMdd").equals(lastSignInDate)) {
                    showSignInDialog();
                }
            }
        } else {
            binding.movableContainer.setVisibility(View.GONE);
            binding.giftButton.setVisibility(View.GONE);
            binding.promoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null user leaves the counts unchanged; otherwise coins and diamonds are written as plain
     * numbers.
     */
    public final void updateUserInfo(User user) {
        if (user == null) {
            return;
        }
        binding.coinText.setText(String.valueOf(user.getCoinCount()));
        binding.diamondText.setText(String.valueOf(user.getDiamondCount()));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (buttonAnimation != null) {
            buttonAnimation.stop();
        }

        // 释放广告资源
        if (CollectionUtils.isNotEmpty(feedAds)) {
            for (TTNativeExpressAd ad : feedAds) {
                ad.destroy();
            }
        }
    }
}
