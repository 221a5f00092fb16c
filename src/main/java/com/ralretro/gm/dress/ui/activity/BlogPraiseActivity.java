/*
 * Lists the users who praised a blog post, loading pages one at a time with a cursor. onCreate
 * subscribes onPraiseLoaded and asks for the first page with cursor 0. Each response appends to
 * praiseList and stores the next cursor and last-page flag. The load-more listener asks for the
 * next page with that stored cursor. The adapter and load-more footer are set up on the first
 * response, whether it succeeded or not.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.response.BlogPraiseResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.BlogPraiseBinding;
import app.ui.adapter.BlogPraiseAdapter;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.List;

public class BlogPraiseActivity extends BaseActivity {
    public Blog blog;
    public BlogPraiseAdapter praiseAdapter;

    public BlogViewModel viewModel;
    public BlogPraiseBinding binding;

    /**
     * Starts at 0 for the first page and is replaced by the server's cursor after each successful
     * page. A failed load keeps the old cursor, so the next load-more asks for the same page
     * again.
     */
    public int cursorId = 0;
    /**
     * Holds every page loaded so far. The adapter receives this same list after each append.
     */
    public List<BlogPraiseResponse> praiseList = new ArrayList<>();
    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BlogPraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        blog = (Blog) getIntent().getSerializableExtra("data");
        viewModel = getViewModel(BlogViewModel.class);
        viewModel.getPraiseListData().observe(this, this::onPraiseLoaded);
        viewModel.loadPraises(blog.getId(), cursorId);
        initView();
    }

    public final void initView(){
        // The count comes from the Blog passed in the intent and does not change as pages load.
        binding.tvTitle.setText("赞 ("+ blog.getCountPraise() +")");
        binding.toolbar.setNavigationOnClickListener(v->onBackClicked(v));
    }

    private void onBackClicked(View v){
        finish();
    }

    public final void onPraiseLoaded(DataResult<PageResult<List<BlogPraiseResponse>>> response){
        // Runs on the first callback, even a failed one, so the list and its load-more footer
        // always get set up.
        if (praiseAdapter == null) {
            praiseAdapter = new BlogPraiseAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rvPraise.setLayoutManager(layoutManager);
            binding.rvPraise.useDefaultLoadMore();
            binding.rvPraise.setLoadMoreListener(loadMoreListener);
            binding.rvPraise.setAdapter(praiseAdapter);
        }
        // A page counts only when retCd is 0 and its item list is not null.
        if (response.getRetCd() == 0 && response.getResult().getResult() != null) {
            praiseList.addAll(response.getResult().getResult());
            isLastPage = response.getResult().isLast();
            cursorId = response.getResult().getCursorId();
            praiseAdapter.setPraises(praiseList);
            praiseAdapter.notifyDataSetChanged();
            // The first argument marks the list as empty only when nothing has been loaded. The
            // second asks for more pages while the last page has not been reached. For example, a
            // first page of 20 items that is not the last gives (false, true), and the footer
            // keeps offering to load more.
            binding.rvPraise.loadMoreFinish(praiseList.size()==0, !isLastPage);
        } else {
            showToast("点赞数据获取失败~");
            // Sends the same values as before the failure, so the footer stops loading without
            // changing whether more pages are offered.
            binding.rvPraise.loadMoreFinish(praiseList.size()==0, !isLastPage);
        }
    }

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener(){

        @Override
        public void onLoadMore() {
            viewModel.loadPraises(blog.getId(), cursorId);
        }
    };

    public static void start(Context context, Blog blog) {
        try {
            Intent intent = new Intent(context, BlogPraiseActivity.class);
            intent.putExtra("data", blog);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e){
            // launch failures are ignored
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar mIBarHelper = ImmersionBar.with(this);
        mIBarHelper.fitsSystemWindows(true);
        mIBarHelper.statusBarDarkFont(true);
        mIBarHelper.statusBarColor(2131099728);
        mIBarHelper.navigationBarColor(2131099730);
        mIBarHelper.init();
    }
}
