/*
 * Shows the signed-in user's profile screen: coin, diamond, follow, dress and praise counts,
 * avatar, poster, ID, intro, daily sign-in state and a tabbed pager. onActivityCreated wires click
 * listeners, observes the app view model's user result, and links the ViewPager2 to the TabLayout
 * through MineTabAdapter. User data reaches the views by two routes: bindUserResult, fed by the
 * observed result, and bindUser, called from onResume, reloadData and the sign-in dialog's dismiss
 * with the user cached in UserManager. bindUserResult fills the dress and praise counts and the
 * login-dependent views, then hands off to bindUser for the rest. onClick dispatches by view ID to
 * other activities, the clipboard or the sign-in dialog.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.MineTabDetail;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.FollowedActivity;
import com.ralretro.gm.dress.ui.activity.FollowingActivity;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.LuckyWheelActivity;
import com.ralretro.gm.dress.ui.activity.ReceivePraiseActivity;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.activity.UserGiftActivity;
import com.ralretro.gm.dress.ui.activity.WardrobeActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.SignInDialog;

import app.binding.ProfileBinding;
import app.ui.adapter.MineTabAdapter;
import app.viewmodel.FittingViewModel;
import app.manager.UserManager;
import app.network.secure.EventTracker;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.util.Date;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    public ProfileBinding binding;
    public MineTabAdapter adapter;
    /**
     * User ID taken once in onActivityCreated; reloadData compares it with UserManager's current
     * ID to decide whether the click listeners are bound again.
     */
    public long userId;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FittingViewModel fittingViewModel = getActivityViewModel(FittingViewModel.class);
        userId = UserManager.getInstance().getUserId();
        bindClickListeners();
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed and resume for a recreated view.
        appViewModel.getUserResult().observe(getViewLifecycleOwner(), this::handleUserResult);
        adapter = new MineTabAdapter(activity, UserManager.getInstance().getUserId());
        binding.viewPager.setAdapter(adapter);
        // The tab list is set and the adapter notified before the mediator attaches, so the pager
        // already has its pages when the tabs are created.
        adapter.setTabs(MineTabDetail.mineTabList());
        adapter.notifyDataSetChanged();
        // Passes true for both auto-refresh and smooth scroll. The size check gives custom views
        // only to positions inside mineTabList; any other tab keeps its default look.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true, (tab, position) -> {
            if (MineTabDetail.mineTabList().size() > position) {
                tab.setCustomView(adapter.createNormalTabView(position));
            }
        }).attach();
        // On each page change the adapter is told first, then refreshTabs rebuilds every tab so
        // only the chosen one shows the selected view.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                adapter.onPageSelected(position);
                refreshTabs(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding from the cached user on every resume picks up changes made on screens opened
        // from here, such as settings.
        bindUser(UserManager.getInstance().getUser());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_entry:
                LoginActivity.launchWithSource(activity, "profile");
                break;
            case R.id.wardrobe_entry:
                WardrobeActivity.start(activity);
                break;
            case R.id.dress_entry:
                DressActivity.launch(getContext());
                break;
            case R.id.user_gift_entry:
                UserGiftActivity.start(activity, UserManager.getInstance().getUserId());
                break;
            case R.id.setting_entry:
                SettingActivity.start(activity);
                break;
            case R.id.login_button:
                if (UserManager.getInstance().isLoggedIn()) {
                    SettingActivity.startWithData(activity, "USER_DETAIL");
                }
                break;
            case R.id.id_text:
                // Copies the bare numeric ID from UserManager, not the displayed text, which
                // carries an "ID: " prefix and trailing spaces.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", String.valueOf(UserManager.getInstance().getUserId())));
                showToast("ID已复制到剪切板");
                break;
            case R.id.intro_text:
                SettingActivity.startWithData(activity, "USER_INTRO");
                break;
            case R.id.sign_in_button:
            // The sign-in button and the signed-in indicator share this case. The event is tracked
            // before the dialog opens, and its dismiss listener rebinds the user so the sign-in
            // state and counts redraw.
            case R.id.signed_in_indicator:
                EventTracker.onEvent("ttzb_main_sign_btn_cli");
                SignInDialog signInDialog = new SignInDialog();
                signInDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        bindUser(UserManager.getInstance().getUser());
                    }
                });
                signInDialog.show(activity);
                break;
            case R.id.lucky_wheel_entry:
                LuckyWheelActivity.launch(activity);
                break;
            case R.id.goods_entry:
                GoodsActivity.start(activity);
                break;
            case R.id.followed_entry:
                FollowedActivity.start(activity, UserManager.getInstance().getUser());
                break;
            case R.id.following_entry:
                FollowingActivity.start(activity, UserManager.getInstance().getUser());
                break;
            case R.id.praise_entry:
                ReceivePraiseActivity.start(activity);
                break;
        }
    }

    /**
     * If the current user ID differs from the one stored at setup, listeners are rebound first;
     * the views are then refilled either way. A null cached user leaves the views as they are,
     * because bindUser returns early.
     */
    public void reloadData() {
        if (userId != UserManager.getInstance().getUserId()) {
            bindClickListeners();
        }
        bindUser(UserManager.getInstance().getUser());
    }

    /**
     * Each tab's old custom view is cleared before a new one is created. Example: with three tabs
     * and position 1, tab 1 gets the selected view while tabs 0 and 2 get normal views. Null tabs
     * are skipped.
     */
    public final void refreshTabs(int position) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                if (position == i) {
                    tab.setCustomView(adapter.createSelectedTabView(position));
                } else {
                    tab.setCustomView(adapter.createNormalTabView(i));
                }
            }
        }
    }

    /**
     * Turns off AdaptScreenUtils adaptation on this fragment's resources before the listeners are
     * set. Calling this again only replaces the listeners with the same one.
     */
    public final void bindClickListeners() {
        AdaptScreenUtils.closeAdapt(getResources());
        binding.loginEntry.setOnClickListener(this);
        binding.wardrobeEntry.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.dressEntry.setOnClickListener(this);
        binding.userGiftEntry.setOnClickListener(this);
        binding.settingEntry.setOnClickListener(this);
        binding.followingEntry.setOnClickListener(this);
        binding.luckyWheelEntry.setOnClickListener(this);
        binding.goodsEntry.setOnClickListener(this);
        binding.followedEntry.setOnClickListener(this);
        binding.idText.setOnClickListener(this);
        binding.introText.setOnClickListener(this);
        binding.signInButton.setOnClickListener(this);
        binding.signedInIndicator.setOnClickListener(this);
        binding.praiseEntry.setOnClickListener(this);
    }

    /**
     * Does nothing for a null user or a fragment not attached to its activity. The avatar and
     * poster load asynchronously, so their callbacks check that the activity still exists before
     * touching views.
     */
    public final void bindUser(User user) {
        if (user == null || !isAdded()) {
            return;
        }
        binding.coinCountText.setText(String.valueOf(user.getCoinCount()));
        binding.diamondCountText.setText(String.valueOf(user.getDiamondCount()));
        // The placeholder shows while the avatar loads; the loaded bitmap is wrapped in a circular
        // RoundedBitmapDrawable instead of being shown square.
        Glide.with(activity).asBitmap().load(user.getAvatar()).placeholder(2131231078).fitCenter().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (activity.isDestroyed()) {
                    return;
                }
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                dr.setCircular(true);
                binding.avatarImage.setImageDrawable(dr);
            }
        });
        binding.nicknameText.setText(user.getNickname());
        binding.followingCountText.setText(String.valueOf(user.getCountFollowing()));
        binding.followedCountText.setText(String.valueOf(user.getCountFollowed()));
        // The poster is loaded only when StringUtils.isEmpty is false for it. Otherwise the poster view keeps
        // whatever it showed before.
        if (!StringUtils.isEmpty(user.getPoster())) {
            Glide.with(activity).asBitmap().load(user.getPoster()).fitCenter().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // Keeps the full bitmap width. The top offset and height come from AdaptScreenUtils.pt2Px of 35
                    // and 175.
                    resource = ImageUtils.clip(resource, 0, AdaptScreenUtils.pt2Px(35.0F), resource.getWidth(), AdaptScreenUtils.pt2Px(175.0F));
                    binding.posterImage.setImageBitmap(resource);
                }
            });
        }
        // Two trailing spaces follow the ID in the shown text; the clipboard copy uses the ID
        // alone.
        binding.idText.setText("ID: " + user.getUid() + "  ");
        // An empty intro shows a fixed prompt instead, and clicking the intro opens the intro
        // editor in SettingActivity either way.
        if (StringUtils.isEmpty(user.getIntro())) {
            binding.introText.setText("点击添加介绍，能有效的提升关注哦~");
        } else {
            binding.introText.setText(user.getIntro());
        }
        // 签到
        String preDate = MMKV.defaultMMKV().decodeString("signInDate");
        // Today's date as a yyyyMMdd string is compared with the stored "signInDate". An equal
        // string means the user signed in today, so the indicator replaces the button. A missing
        // stored value makes equals false, so the button shows.
        String date = TimeUtils.date2String(new Date(), "yyyyMMdd");
        if (date.equals(preDate)) {
            binding.signInButton.setVisibility(View.GONE);
            binding.signedInIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.signInButton.setVisibility(View.VISIBLE);
            binding.signedInIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the raw DataResult on to the typed overload as an unchecked conversion.
     */
    private void handleUserResult(DataResult result) {
        bindUserResult(result);
    }

    /**
     * Results with a non-zero return code are ignored. On success it sets the dress and praise
     * counts and the login-dependent views, then calls bindUser, which loads the avatar a second
     * time and fills the other fields.
     */
    public final void bindUserResult(DataResult<User> result) {
        if (result.getRetCd() != 0) {
            return;
        }
        User user = result.getResult();
        Glide.with(activity).asBitmap().load(user.getAvatar()).placeholder(2131231078).fitCenter().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (activity.isDestroyed()) {
                    return;
                }
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                dr.setCircular(true);
                binding.avatarImage.setImageDrawable(dr);
            }
        });
        binding.dressCountText.setText(String.valueOf(user.getCountDressItem()));
        binding.praiseCountText.setText(String.valueOf(user.getCountPraise()));
        // A logged-in user gets the hint and the wardrobe entry hidden; a logged-out user sees
        // both.
        if (UserManager.getInstance().isLoggedIn()) {
            binding.loggedInHint.setVisibility(View.GONE);
            binding.wardrobeEntry.setVisibility(View.GONE);
        } else {
            binding.loggedInHint.setVisibility(View.VISIBLE);
            binding.wardrobeEntry.setVisibility(View.VISIBLE);
        }
        bindUser(user);
    }

}
