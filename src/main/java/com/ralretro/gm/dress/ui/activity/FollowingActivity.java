/*
 * Lists the accounts returned by loadFollowingUsers, one page per request, with no per-row action.
 * The first page is requested at cursor 0 in onCreate. Every page delivered on the
 * searched-authors stream is appended to authors, and the cursor and last-page flag it carries
 * decide what the load-more listener asks for next.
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
import app.ui.binding.FollowingBinding;
import app.ui.adapter.ChatUserAdapter;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

public class FollowingActivity extends BaseActivity {

    public FollowingBinding binding;
    public AuthorViewModel viewModel;
    public ChatUserAdapter adapter;
    /**
     * Starts at 0 and only advances when a page loads successfully.
     */
    public int cursorId = 0;
    public List<Author> authors = new ArrayList<>();
    public boolean isLast = false;

    /**
     * Starts the screen with the user attached as the "data" extra. A non-Activity context needs
     * the new-task flag, and any exception while starting is caught and dropped.
     */
    public static void start(Context context, User user) { try {
            Intent intent = new Intent(context, FollowingActivity.class);
            intent.putExtra("data", user);
            if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(intent);
        } catch (Exception e) {} }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FollowingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(AuthorViewModel.class);
        viewModel.loadFollowingUsers(cursorId);
        viewModel.getSearchedAuthors().observe(this, result -> onAuthorsLoaded(result));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        viewModel.sendMessageAck("social_following");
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

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Repeats the last stored cursor, so a page that failed to load is requested again
            // with the same cursor.
            viewModel.loadFollowingUsers(cursorId);
        }
    };

    public final void onAuthorsLoaded(DataResult<PageResult<List<Author>>> result) {
        // Built on the first delivered result, success or not; later results only refresh the
        // data.
        if (adapter == null) {
            adapter = new ChatUserAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.useDefaultLoadMore();
            binding.recyclerView.setLoadMoreListener(loadMoreListener);
            binding.recyclerView.setAdapter(adapter);
        }
        // A failed or empty-bodied response leaves authors, isLast and cursorId untouched.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            authors.addAll(result.getResult().getResult());
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else showToast("关注列表获取失败~");
        // The list becomes visible once any author has been loaded; with none, the layout's
        // initial visibility stays.
        if (authors.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        adapter.setAuthors(authors);
        adapter.notifyDataSetChanged();
        // Passes dataEmpty=false and hasMore=!isLast, so the footer keeps offering more until a
        // page reports isLast=true.
        binding.recyclerView.loadMoreFinish(false, !isLast);
    }

}
