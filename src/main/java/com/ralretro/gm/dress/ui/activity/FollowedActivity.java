/*
 * Displays the followed-users list page by page and lets a row tap send a follow request. onCreate
 * asks the view model for the first page at cursor 0. Pages arrive through the recommended-authors
 * stream and are appended to authors; the cursor and last-page flag saved from each page feed the
 * next load-more call. Follow outcomes arrive on a separate stream and update matching entries in
 * that same list before the adapter is refreshed.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.FollowedBinding;
import app.ui.adapter.UserAdapter;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

public class FollowedActivity extends BaseActivity {

    public FollowedBinding binding;
    public AuthorViewModel viewModel;
    public UserAdapter adapter;
    /**
     * Paging cursor: 0 for the first request, then replaced by each successful page's cursor.
     */
    public int cursorId = 0;
    public List<Author> authors = new ArrayList<>();
    public boolean isLast = false;

    public static void start(Context context, User user) { try {
            Intent intent = new Intent(context, FollowedActivity.class);
            intent.putExtra("data", user);
            if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(intent);
        } catch (Exception e) {} }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FollowedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(AuthorViewModel.class);
        viewModel.loadFollowedUsers(cursorId);
        viewModel.getRecommendedAuthors().observe(this, result -> onAuthorsLoaded(result));
        viewModel.getFollowResult().observe(this, result -> onFollowResult(result));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        viewModel.sendMessageAck("social_followed");
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(2131099969);
        statusBar.navigationBarColor(2131099730);
        statusBar.init();
    }

    private void onBackClick(View view) { finish(); }

    /**
     * Sends a follow request whatever the author's current flag; the outcome is handled in
     * onFollowResult.
     */
    private void onAuthorClick(int position, Author author) {
        viewModel.followAuthor(author);
    }

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Uses the cursor of the last successful page, so after a failed page the same cursor
            // is requested again.
            viewModel.loadFollowedUsers(cursorId);
        }
    };

    public final void onFollowResult(DataResult<Author> result) {
        // Ignores results that arrive before the first page has created the adapter, and the null
        // written back at the end of this method.
        if (adapter == null || authors == null || result == null) return;
        if (result.isSuccess()) {
            for (Author author : authors) {
                if (author.getId() == result.getResult().getTargetUid())
                    author.setFollowing(result.getResult().isFollowing());
            }
            adapter.setAuthors(authors);
            adapter.notifyDataSetChanged();
            showToast(String.format("%s", "关注成功"));
        } else showToast(result.getErrorMessage());
        // Resetting the stored result re-delivers null, which the guard above ignores, so a
        // restarted observer does not show the same follow toast again.
        viewModel.getFollowResult().setValue(null);
    }

    public final void onAuthorsLoaded(DataResult<PageResult<List<Author>>> result) {
        // Adapter, layout manager, load-more footer and row click listener are set up once, when
        // the first page result arrives, whether or not it succeeded.
        if (adapter == null) {
            adapter = new UserAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.useDefaultLoadMore();
            binding.recyclerView.setLoadMoreListener(loadMoreListener);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnUserClickListener((pos, user) -> onAuthorClick(pos, user));
        }
        // On failure the list, cursor and last-page flag keep their values; only the toast reports
        // it.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            authors.addAll(result.getResult().getResult());
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else showToast("关注列表获取失败~");
        if (authors.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        adapter.setAuthors(authors);
        adapter.notifyDataSetChanged();
        // Arguments are dataEmpty and hasMore. isLast=false gives hasMore=true, so reaching the
        // bottom again triggers loadMoreListener.
        binding.recyclerView.loadMoreFinish(false, !isLast);
    }

}
