/*
 * Searches users by the nickname or id typed into the search box and lists them, in one of two
 * modes set by the optional BuyItem extra. Without it, tapping a user opens that user's page and
 * the follow action is available. With it, row actions are hidden and tapping a user opens a
 * dialog to give that item to them. Search results arrive through appViewModel's friend list
 * LiveData and follow results through AuthorViewModel, and onFollowResult rebuilds the list from
 * the latest search value. The keyboard is raised by a one-shot Timer that onDestroy cancels.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.GiveGiftDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.ActivityUserSearchBinding;
import app.manager.UserManager;
import app.ui.adapter.UserFollowAdapter;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户搜索
 */
public class UserSearchActivity extends BaseActivity {

    /**
     * Item to give away. It is null when the screen is launched through the start overload without
     * one, which selects browse mode.
     */
    public BuyItem buyItem;
    public ActivityUserSearchBinding binding;
    public AuthorViewModel viewModel;
    public UserFollowAdapter userAdapter;
    /**
     * Kept in a field so onDestroy can cancel the pending keyboard task.
     */
    private Timer keyboardTimer;

    /**
     * The BuyItem is passed as a serializable extra under the key data, which is the key onCreate
     * reads back.
     */
    public static void start(Context context, BuyItem buyItem) {
        try {
            Intent starter = new Intent(context, UserSearchActivity.class);
            starter.putExtra("data", buyItem);
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        } catch (Exception ignored) {
        }
    }

    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, UserSearchActivity.class);
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        } catch (Exception ignored) {
        }
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Fires on any Enter action except the release, so a single press searches once and not
        // again on key-up. Returning false lets the edit text handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            // Blank input shows a hint instead of sending a search.
            if (StringUtils.isEmpty(binding.searchEdit.getText().toString())) {
                showToast("请输入用户昵称或ID");
            } else {
                appViewModel.searchUsers(binding.searchEdit.getText().toString());
            }
        }
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 搜索用户
     */
    public final void showSearchResult(DataResult<List<User>> result) {
        // There are three outcomes. A failed request shows the network message, a success with a
        // non-zero code or a null list shows the not-found text, and otherwise the list is shown,
        // even when it is empty.
        if (result.isSuccess()) {
            // The adapter and its listener are created on the first successful response. Hiding
            // the actions depends on buyItem, which onCreate has set by then because the observer
            // fires only after the screen starts.
            if (userAdapter == null) {
                userAdapter = new UserFollowAdapter(this);
                userAdapter.setHideActions(buyItem != null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                binding.userList.setLayoutManager(linearLayoutManager);
                binding.userList.setAdapter(userAdapter);
                userAdapter.setListener(new UserFollowAdapter.UserActionListener() {
                    @Override
                    public void onUserClick(int position, User user) {
                        if (buyItem == null) {
                            UserActivity.start(UserSearchActivity.this, user.getUid());
                        } else {
                            showGiveGiftDialog(user.generateAuthor());
                        }
                    }

                    @Override
                    public void onFollowClick(int position, User user) {
                        showProgress();
                        viewModel.followAuthor(user.generateAuthor());
                    }

                });
            }
            if (result.getRetCd() == 0 && result.getResult() != null) {
                userAdapter.setUsers(result.getResult());
                userAdapter.notifyDataSetChanged();
                binding.userList.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.userList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.emptyText.setText("没有查询到用户");
            }
        } else {
            binding.userList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText("网络请求失败，请检查网络设置后重试");
        }
    }

    /**
     * 关注或取消关注结果
     */
    public final void onFollowResult(DataResult<Author> result) {
        // Dismissed first so the progress indicator from onFollowClick closes even when the method
        // returns early.
        dismissProgress();
        if (userAdapter == null || result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<User> items = new ArrayList<>();
            // The list is rebuilt from the stored search result. Matching users are updated in
            // place, so the stored value also carries the new following flag.
            for (User user : appViewModel.getFriendListResult().getValue().getResult()) {
                if (user.getId() == result.getResult().getTargetUid()) {
                    user.setFollowing(result.getResult().isFollowing());
                }
                items.add(user);
            }
            userAdapter.setUsers(items);
            userAdapter.notifyDataSetChanged();
            showToast(String.format("关注成功"));
        } else {
            showToast(result.getErrorMessage());
        }
        viewModel.getFollowResult().setValue(null);
    }

    public final void showGiveGiftDialog(Author author) {
        // Giving a gift to oneself is refused before the dialog is built.
        if (author.getId() == UserManager.getInstance().getUserId()) {
            showToast("不能给自己赠送礼物哦！");
            return;
        }
        GiveGiftDialog giftDialog = new GiveGiftDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the item under data and the recipient under author.
        bundle.putSerializable("data", buyItem);
        bundle.putSerializable("author", author);
        giftDialog.setArguments(bundle);
        giftDialog.show(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appViewModel.getFriendListResult().observe(this, (result) -> {
            showSearchResult(result);
        });
        buyItem = (BuyItem) getIntent().getSerializableExtra("data");
        viewModel = getViewModel(AuthorViewModel.class);
        binding.searchEdit.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        viewModel.getFollowResult().observe(this, result -> onFollowResult(result));
        binding.backButton.setOnClickListener((view) -> onBackClick(view));
        // Focus is requested now so the delayed showSoftInput call has a field to target.
        binding.searchEdit.requestFocus();

        // KeyboardUtils.showSoftInput() runs once, 600 ms after creation, on the Timer's own thread rather than the main
        // thread.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput();
            }
        }, 600);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099728);
        immersionBar.navigationBarColor(2131099729);
        immersionBar.init();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps the keyboard task from running if the screen closes within 600 ms.
        // Clearing the field makes a second call harmless.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
            keyboardTimer = null;
        }
        super.onDestroy();
    }
}
