/*
 * Shows another user's profile, chosen by the "userId" extra, with counters, an avatar, a poster,
 * a follow or chat button pair and a tab pager of that user's content. onCreate starts the user
 * fetch on appViewModel, observes follow results from BlogViewModel and sets up MineTabAdapter
 * with TabLayoutMediator. onUserLoaded stores the user and fills the header. Until it succeeds,
 * user stays null and onClick ignores every tap. A page change rebuilds every tab's custom view so
 * that only the selected tab gets the selected style.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.MineTabDetail;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.AuthorDialog;
import com.ralretro.gm.dress.ui.view.SelectGiftDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.ui.binding.MainScreenBinding;
import app.ui.adapter.MineTabAdapter;
import app.viewmodel.BlogViewModel;

public class UserActivity extends BaseActivity implements View.OnClickListener {

    public MainScreenBinding binding;

    /**
     * Its author data carries follow results to onFollowResult. Its follow call is made from
     * onClick.
     */
    public BlogViewModel followViewModel;
    /**
     * Null until onUserLoaded sees retCd 0. The click handlers and dialogs all read it.
     */
    public User user;
    /**
     * Read from the launch intent, and -1 when the extra is missing.
     */
    public long userId;
    public MineTabAdapter tabAdapter;

    private void onBackClick(View view) {
        finish();
    }

    private void bindTabView(@NonNull TabLayout.Tab tab, int pos) {
        // Positions beyond userTabList get no custom view.
        if (MineTabDetail.userTabList().size() > pos) {
            tab.setCustomView(tabAdapter.createNormalTabView(pos));
        }
    }

    public static void start(Context context, long userId) {
        try {
            Intent intent = new Intent(context, UserActivity.class);
            // onCreate reads this with getLongExtra, so a value of another type under "userId"
            // would read as -1.
            intent.putExtra("userId", userId);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes the author built from user under "data". user must be loaded, and onClick checks that
     * before calling this.
     */
    public final void showSelectGiftDialog() {
        SelectGiftDialog selectGiftDialog = new SelectGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", user.generateAuthor());
        selectGiftDialog.setArguments(bundle);
        selectGiftDialog.show(UserActivity.this);
    }

    public final void onFollowResult(DataResult<Author> dataResult) {
        // A null result is ignored rather than shown as a failure.
        if (dataResult == null) {
            return;
        }
        if (dataResult.isSuccess()) {
            // Only the buttons change, to the same pair onUserLoaded shows for a followed user.
            // user's following flag is not updated here.
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.VISIBLE);
        } else {
            showToast("关注失败，请稍后重试");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        userId = getIntent().getLongExtra("userId", -1L);

        initListeners();

        appViewModel.fetchUserById(userId);
        // onUserLoaded receives the result of the fetch started above through this observer.
        appViewModel.getUserByIdResult().observe(this,
                this::onUserLoaded);

        followViewModel = getViewModel(BlogViewModel.class);
        followViewModel.getAuthorData().observe(this, this::onFollowResult);

        // Created once and bound to the pager before the tabs are set. It receives userId.
        if (tabAdapter == null) {
            tabAdapter = new MineTabAdapter(this, userId);
            binding.viewPager.setAdapter(tabAdapter);
        }

        tabAdapter.setTabs(MineTabDetail.userTabList());
        tabAdapter.notifyDataSetChanged();

        // The two true flags make the tabs follow adapter changes and make a tab tap scroll the
        // pager smoothly. bindTabView gives each tab its first, normal view.
        new TabLayoutMediator(
                binding.tabLayout, binding.viewPager, true, true,
                (tab, position) -> bindTabView(tab, position)
        ).attach();

        binding.viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The adapter is told about the new page first, and then all tab views are
                        // rebuilt for it.
                        tabAdapter.onPageSelected(position);
                        updateTabViews(position);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void updateTabViews(int position) {
        // Each tab's view is cleared and rebuilt: the selected position gets createSelectedTabView
        // and the rest get createNormalTabView. Example: with three tabs and position 1, tabs 0
        // and 2 get normal views and tab 1 the selected one.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                if (position == i) {
                    tab.setCustomView(tabAdapter.createSelectedTabView(position));
                } else {
                    tab.setCustomView(tabAdapter.createNormalTabView(i));
                }
            }
        }
    }

    public final void onUserLoaded(DataResult<User> dataResult) {
        // Any retCd other than 0 leaves the screen unchanged and shows no message.
        if (dataResult.getRetCd() == 0) {
            user = dataResult.getResult();

            Glide.with(this)
                    .asBitmap()
                    .load(user.getAvatar())
                    .placeholder(2131231078)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap can arrive after the activity is destroyed, so the views
                            // are touched only while it is alive.
                            if (isDestroyed()) {
                                return;
                            }

                            // Wrapped in a circular drawable so the avatar shows as a circle.
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            drawable.setCircular(true);
                            binding.shareImage.setImageDrawable(drawable);
                        }
                    });

            binding.footerView.setText(user.getNickname());
            binding.subtitleView.setText(String.valueOf(user.getCountFollowing()));
            binding.dateView.setText(String.valueOf(user.getCountFollowed()));
            // Chooses the same button pair that onFollowResult sets after a successful follow.
            if (user.isFollowing()) {
                binding.firstButton.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.VISIBLE);
            } else {
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.GONE);
            }
            binding.titleView.setText(String.valueOf(user.getCountDressItem()));
            binding.priceView.setText(String.valueOf(user.getCountPraise()));
            // The poster is loaded only when user.getPoster() fails StringUtils.isEmpty. Otherwise backImage
            // keeps its current image.
            if (!StringUtils.isEmpty(user.getPoster())) {
                Glide.with(this)
                        .asBitmap()
                        .load(user.getPoster())
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                if (isDestroyed()) {
                                    return;
                                }
                                // Keeps the poster's full width and a band 175pt tall starting
                                // 35pt from the top, both turned into pixels by
                                // AdaptScreenUtils.pt2Px. Example: if 1pt converts to 3px, rows
                                // 105 to 629 of the bitmap are kept.
                                binding.backImage.setImageBitmap(
                                        ImageUtils.clip(resource, 0,
                                                AdaptScreenUtils.pt2Px(35f),
                                                resource.getWidth(), AdaptScreenUtils.pt2Px(175f)));
                            }
                        });
            }
            // Shows the uid, not the id that the feedback attachment below uses.
            binding.countView.setText("ID: " + user.getUid() + "  ");
            // An empty or null intro shows a fixed placeholder signature instead.
            if (StringUtils.isEmpty(user.getIntro())) {
                binding.statusView.setText("Ta还没有签名哦~");
            } else {
                binding.statusView.setText(user.getIntro());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch reads user, so clicks are ignored until a successful load.
        if (user == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies only the uid, as plain text under the clip label "Label".
                ClipData mClipData = ClipData.newPlainText("Label", String.valueOf(user.getUid()));
                cm.setPrimaryClip(mClipData);
                showToast("ID已复制到剪切板");
                break;
            case R.id.first_button:
                // The result comes back through followViewModel's author data to onFollowResult.
                followViewModel.follow(user.generateAuthor());
                break;
            case R.id.second_button:
                ChatActivity.start(this, user.generateAuthor());
                break;
            case R.id.right_image:
                AuthorDialog authorDialog = new AuthorDialog();
                Bundle args = new Bundle();
                args.putSerializable("data", user.generateAuthor());
                authorDialog.setArguments(args);
                // These callbacks update only user's local flags. The header and buttons are not
                // redrawn by them.
                authorDialog.setListener(new AuthorDialog.AuthorActionListener() {
                    @Override
                    public void onBlacklisted(DataResult<Author> response) {
                        user.setBlacking(true);
                    }

                    @Override
                    public void onUnblacklisted(DataResult<Author> response) {
                        user.setBlacking(false);
                    }

                    @Override
                    public void onUnfollowed(DataResult<Author> response) {
                        user.setFollowing(false);
                    }

                    @Override
                    public void onClose() {
                        // Opens FeedbackActivity with an attachment about this user: source type
                        // 1, the user's avatar and nickname, and user.getId() as both source id
                        // and target uid.
                        Feedback feedback = new Feedback();
                        Feedback.Attachment attachment = new Feedback.Attachment();
                        attachment.setSourceType(1L);
                        attachment.setIcon(user.getAvatar());
                        attachment.setSourceContent(user.getNickname());
                        attachment.setSourceId(user.getId());
                        attachment.setTargetUid(user.getId());
                        feedback.setAttachment(attachment);

                        FeedbackActivity.launch(UserActivity.this, feedback);
                    }
                });
                authorDialog.show(UserActivity.this);
                break;
            case R.id.shake_image:
                showSelectGiftDialog();
                break;
        }
    }

    public final void initListeners() {
        // The navigation icon finishes the screen. The five views below share onClick, and a view
        // whose id matches no case there does nothing.
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.iconImage.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.logoImage.setOnClickListener(this);
        binding.countView.setOnClickListener(this);

        // Turns off AdaptScreenUtils adaptation for this activity's resources.
        AdaptScreenUtils.closeAdapt(getResources());
    }
}
