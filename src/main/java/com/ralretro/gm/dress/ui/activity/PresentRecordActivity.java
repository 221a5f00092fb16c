/*
 * Shows the user's present records as a paged list that the adapter groups. The paging state is
 * held in cursorId and isLastPage: the first load uses cursor 0, each successful reply stores the
 * cursor to use next, and the load-more listener sends that cursor back to PresentViewModel. Every
 * page is appended to records, and the whole list is regrouped and redrawn each time. onCreate
 * also sends a "gift" message acknowledgement through AuthorViewModel.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.PresentRecord;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.PresentRecordBinding;
import app.ui.adapter.PresentRecordGroupAdapter;
import app.viewmodel.PresentViewModel;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

public class PresentRecordActivity extends BaseActivity {
    public PresentViewModel viewModel;

    public AuthorViewModel giftViewModel;

    public PresentRecordBinding binding;

    public PresentRecordGroupAdapter adapter;

    /**
     * 0 asks for the first page; after that it holds the cursor returned by the last successful
     * reply.
     */
    public int cursorId = 0;

    public boolean isLastPage = false;

    /**
     * Collects every page received and is never cleared here, so a page delivered twice would be
     * appended twice.
     */
    public List<PresentRecord> records = new ArrayList<>();

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, PresentRecordActivity.class);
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
        binding = PresentRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = getViewModel(PresentViewModel.class);
        viewModel.loadPresentRecords(cursorId);
        viewModel.getPresentRecordResult().observe(this, this::onRecordsLoaded);

        giftViewModel = getViewModel(AuthorViewModel.class);
        giftViewModel.sendMessageAck("gift");

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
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

    private void onBackClick(View view) {
        // Handle back button click
        finish();
    }

    /**
     * The list, its load-more footer and the listener are set up on the first result, whether that
     * result succeeded or failed.
     */
    public final void onRecordsLoaded(DataResult<PageResult<List<PresentRecord>>> result) {
        if (adapter == null) {
            adapter = new PresentRecordGroupAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.useDefaultLoadMore();
            binding.recyclerView.setLoadMoreListener(loadMoreListener);
            binding.recyclerView.setAdapter(adapter);
        }

        // A failed reply leaves records, cursorId and isLastPage unchanged, so the next load-more
        // asks for the same page again.
        if (result.getRetCd() == 0 && result.getResult()
                .getResult() != null) {
            records.addAll(result.getResult()
                    .getResult());
            isLastPage = result.getResult()
                    .isLast();
            cursorId = result.getResult()
                    .getCursorId();
        } else {
            showToast("关注列表获取失败~");
        }

        // The list is revealed and the empty view hidden once at least one record exists; with
        // zero records the visibility is not changed here.
        if (records.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        adapter.groupRecords(records);
        adapter.notifyDataSetChanged();
        // The first argument reports that the data is not empty. The second keeps load-more
        // enabled until a reply marks the last page.
        binding.recyclerView.loadMoreFinish(false, !isLastPage);
    }

    /**
     * As a field initializer this runs before onCreate, so it exists when onRecordsLoaded
     * registers it. It reads cursorId when it runs, not when it is created.
     */
    public SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> {
        viewModel.loadPresentRecords(cursorId);
    };
}
