/*
 * Lists the praises received by the signed-in user, page by page, through BlogViewModel. cursorId
 * starts at 0 and is replaced by each successful reply's cursor. The load-more listener sends that
 * cursor back together with the user id. Every page is appended to praises, and the whole list is
 * handed to the adapter again. The title shows the user's praise count from UserManager when a
 * user is cached.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.ReceivePraiseResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.ReceivePraiseBinding;
import app.manager.UserManager;
import app.ui.adapter.PraiseAdapter;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReceivePraiseActivity extends BaseActivity {
    public BlogViewModel viewModel;

    public ReceivePraiseBinding binding;

    public PraiseAdapter adapter;

    public int cursorId = 0;

    public boolean isLastPage = false;

    public List<ReceivePraiseResponse> praises = new ArrayList<>();

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ReceivePraiseActivity.class);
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
        binding = ReceivePraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(BlogViewModel.class);
        viewModel.loadReceivedPraises(UserManager.getInstance()
                .getUserId(), cursorId);
        viewModel.getReceivedPraiseData()
                .observe(this, this::onPraisesLoaded);

        // Besides setting the title, this also wires the toolbar's back navigation, so it must run
        // once during creation.
        updatePraiseCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099969);
        immersionBar.navigationBarColor(2131099730);
        immersionBar.init();
    }

    /**
     * When no user is cached, the title is left as the layout sets it. A count of 12 gives "获赞
     * (12)".
     */
    public final void updatePraiseCount() {
        if (UserManager.getInstance()
                .getUser() != null) {
            binding.tvTitle.setText("获赞 (" + UserManager.getInstance()
                    .getUser()
                    .getCountPraise() + ")");
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void onPraisesLoaded(DataResult<PageResult<List<ReceivePraiseResponse>>> result) {
        // The list, its load-more footer and the listener are wired on the first reply, whether it
        // succeeded or failed.
        if (adapter == null) {
            adapter = new PraiseAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.useDefaultLoadMore();
            binding.recyclerView.setLoadMoreListener(loadMoreListener);
            binding.recyclerView.setAdapter(adapter);
        }

        // On failure, cursorId and isLastPage keep their previous values, so the next load-more
        // asks for the same page.
        if (result.getRetCd() == 0 && result.getResult()
                .getResult() != null) {
            praises.addAll(result.getResult()
                    .getResult());
            isLastPage = result.getResult()
                    .isLast();
            cursorId = result.getResult()
                    .getCursorId();
            adapter.setPraises(praises);
            adapter.notifyDataSetChanged();
            // The first argument is true only when nothing has been loaded at all, which tells the
            // list it is empty. The second argument keeps load-more on until the last page.
            binding.recyclerView.loadMoreFinish(praises.size() == 0, !isLastPage);
        } else {
            showToast("点赞数据获取失败~");
            binding.recyclerView.loadMoreFinish(praises.size() == 0, !isLastPage);
        }
    }

    /**
     * Reads cursorId and the user id each time it runs, so it always asks for the page after the
     * last one stored.
     */
    public SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> {
        viewModel.loadReceivedPraises(UserManager.getInstance()
                .getUserId(), cursorId);
    };
}
