/*
 * Lets the user pick who receives a BuyItem as a gift, choosing from two paged lists (accounts
 * they follow and their fans), then opens a GiveGiftDialog for that author. onCreate reads the
 * item from the intent, asks AuthorViewModel for the first page of each list, and observes two
 * result streams that feed onFollowResult and onFansResult. Each handler sets up its RecyclerView
 * on the first result, appends the page, and saves the next cursor and the last-page flag. When
 * the user scrolls to the end, the load-more listener sends the saved cursor. The tab handlers
 * only switch which list is visible and recolor the labels and underlines.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.GiveGiftDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.ActivitySelectFriendBinding;
import app.ui.adapter.AuthorAdapter;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendActivity extends BaseActivity {
    public ActivitySelectFriendBinding binding;
    public AuthorViewModel viewModel;

    public AuthorAdapter followAdapter;
    /**
     * Cursor sent with the next following-list request. It starts at 0 for the first page and is
     * replaced by the cursorId of each successful page.
     */
    public int followCursor = 0;
    /**
     * Collects every page received so far. The adapter is given this whole list after each result,
     * so new pages are added to the end and old ones are never replaced.
     */
    public List<Author> followList = new ArrayList<>();
    /**
     * Becomes true once a page reports isLast. It then turns off the load-more footer through
     * loadMoreFinish.
     */
    public boolean followLast = false;

    public AuthorAdapter fansAdapter;
    /**
     * Fans-list counterparts of the follow cursor, list and flag, updated only by onFansResult.
     */
    public int fansCursor = 0;
    public List<Author> fansList = new ArrayList<>();
    public boolean fansLast = false;

    /**
     * The gift item from the "data" extra. It is passed unchanged to the gift dialog and to the
     * search screen.
     */
    public BuyItem item;

    /**
     * Called by rvFollow when the user reaches the end of the list. It requests the page after
     * followCursor, and the result arrives in onFollowResult.
     */
    public SwipeRecyclerView.LoadMoreListener followLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            viewModel.loadFollowingUsers(followCursor);
        }
    };

    public SwipeRecyclerView.LoadMoreListener fansLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            viewModel.loadFollowedUsers(fansCursor);
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Both tab handlers use the same pair of colors in swapped positions, so a change to one must
     * be mirrored in the other.
     */
    private void onFollowTabClick(View view) {
        binding.rvFans.setVisibility(View.GONE);
        binding.rvFollow.setVisibility(View.VISIBLE);
        binding.tvFollow.setTextColor(getResources().getColor(2131099729));
        binding.tvFans.setTextColor(getResources().getColor(2131099943));
        binding.lineFollow.setBackgroundColor(getResources().getColor(2131099729));
        binding.lineFans.setBackgroundColor(getResources().getColor(2131099969));
    }

    private void onFansTabClick(View view) {
        binding.rvFans.setVisibility(View.VISIBLE);
        binding.rvFollow.setVisibility(View.GONE);
        binding.tvFollow.setTextColor(getResources().getColor(2131099943));
        binding.tvFans.setTextColor(getResources().getColor(2131099729));
        binding.lineFollow.setBackgroundColor(getResources().getColor(2131099969));
        binding.lineFans.setBackgroundColor(getResources().getColor(2131099729));
    }

    private void onSearchClick(View view) {
        UserSearchActivity.start(this, item);
    }

    private void onFollowItemClick(int position, Author author) {
        showGiveGiftDialog(author);
    }

    private void onFansItemClick(int position, Author author) {
        showGiveGiftDialog(author);
    }

    /**
     * Builds a new dialog for each tap and puts the item and the tapped author into its argument
     * Bundle as Serializable values under "data" and "author".
     */
    public final void showGiveGiftDialog(Author author) {
        GiveGiftDialog dialog = new GiveGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        bundle.putSerializable("author", author);
        dialog.setArguments(bundle);
        dialog.show(this);
    }

    public final void onFollowResult(DataResult<PageResult<List<Author>>> result) {
        // RecyclerView setup waits for the first result. This way the layout manager, load-more
        // footer, listener and item clicks are attached once, and later results skip this block.
        if (followAdapter == null) {
            followAdapter = new AuthorAdapter(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rvFollow.setLayoutManager(linearLayoutManager);
            binding.rvFollow.useDefaultLoadMore();
            binding.rvFollow.setLoadMoreListener(followLoadMoreListener);
            binding.rvFollow.setAdapter(followAdapter);
            followAdapter.setListener((position, value) -> onFollowItemClick(position, value));
        }

        // A page counts only when retCd is 0 and its list is not null. Otherwise a toast appears,
        // and the cursor and flag stay the same, so the next load-more asks for the same page
        // again.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            followList.addAll(result.getResult().getResult());
            followLast = result.getResult().isLast();
            followCursor = result.getResult().getCursorId();
        } else {
            showToast("关注列表获取失败~");
        }
        // The adapter is refreshed even after a failure, so the list still shows the pages
        // collected so far.
        followAdapter.setAuthors(followList);
        followAdapter.notifyDataSetChanged();

        // The second argument tells the footer whether more pages remain. For example, when isLast
        // is true, hasMore becomes false and no more loads start.
        binding.rvFollow.loadMoreFinish(false, !followLast);
    }

    /**
     * Works the same way as onFollowResult, but uses the fans adapter, cursor, list and flag and
     * the rvFans view.
     */
    public final void onFansResult(DataResult<PageResult<List<Author>>> result) {
        if (fansAdapter == null) {
            fansAdapter = new AuthorAdapter(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rvFans.setLayoutManager(linearLayoutManager);
            binding.rvFans.useDefaultLoadMore();
            binding.rvFans.setLoadMoreListener(fansLoadMoreListener);
            binding.rvFans.setAdapter(fansAdapter);
            fansAdapter.setListener((position, value) -> onFansItemClick(position, value));
        }

        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            fansList.addAll(result.getResult().getResult());
            fansLast = result.getResult().isLast();
            fansCursor = result.getResult().getCursorId();
        } else {
            showToast("关注列表获取失败~");
        }
        fansAdapter.setAuthors(fansList);
        fansAdapter.notifyDataSetChanged();

        binding.rvFans.loadMoreFinish(false, !fansLast);
    }

    /**
     * Puts the item into the "data" extra that onCreate reads. When the context is not an
     * Activity, it adds the new-task flag, because such a context has no task to start into.
     */
    public static void start(Context context, BuyItem item) {
        try {
            Intent intent = new Intent(context, SelectFriendActivity.class);
            intent.putExtra("data", item);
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

        binding = ActivitySelectFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        item = (BuyItem) getIntent().getSerializableExtra("data");

        initListeners();

        viewModel = getViewModel(AuthorViewModel.class);
        // Both lists start from cursor 0. Following results arrive through getSearchedAuthors and
        // fans results through getRecommendedAuthors.
        viewModel.loadFollowingUsers(followCursor);
        viewModel.getSearchedAuthors().observe(this, data -> onFollowResult(data));

        viewModel.loadFollowedUsers(fansCursor);
        viewModel.getRecommendedAuthors().observe(this, data -> onFansResult(data));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies status-bar and navigation-bar styling again every time the screen resumes.
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.statusBarColor(2131099969);
        immersionBarHelper.navigationBarColor(2131099730);
        immersionBarHelper.init();
    }

    /**
     * Item-click listeners are not set here. They are attached in the result handlers, because the
     * adapters only exist after the first result.
     */
    public final void initListeners() {
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        binding.tabFollow.setOnClickListener(view -> onFollowTabClick(view));
        binding.tabFans.setOnClickListener(view -> onFansTabClick(view));
        binding.btnSearch.setOnClickListener(view -> onSearchClick(view));
    }
}
