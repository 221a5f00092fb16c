/*
 * Shows interaction messages filtered by a selectable type, page by page. onCreate observes the
 * message stream, requests type 0 from cursor 0 and builds a type list from ActiveMsgType.all().
 * Tapping the title toggles that list, and picking a type clears messages, resets the cursor and
 * reloads. Each page is appended to messages, and its cursor and last-page flag drive the
 * load-more listener, which always sends the current typeId.
 */
package com.ralretro.gm.dress.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.ActiveMsg;
import com.ralretro.gm.dress.entity.ActiveMsgType;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.InteractiveActivityBinding;
import app.ui.adapter.ActiveMsgAdapter;
import app.ui.adapter.ActiveMsgTypeAdapter;
import app.viewmodel.ActiveMsgViewModel;

import java.util.ArrayList;
import java.util.List;

public class InteractiveActivity extends BaseActivity {

    public InteractiveActivityBinding binding;
    public List<ActiveMsg> messages = new ArrayList<>();
    public ActiveMsgViewModel viewModel;
    public ActiveMsgAdapter msgAdapter;
    public ActiveMsgTypeAdapter typeAdapter;
    /**
     * Type sent with every request; 0 before any type is picked.
     */
    public int typeId = 0;
    public boolean isLast = false;
    public int cursorId = 0;
    /**
     * Mirrors whether typeLayout is shown; toggled by the title and reset to false when a type is
     * chosen.
     */
    public boolean expanded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InteractiveActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(ActiveMsgViewModel.class);
        viewModel.getActiveMsgResult().observe(this, result -> onMessagesLoaded(result));
        viewModel.loadActiveMsgs(typeId, cursorId);
        initTypeList();
        viewModel.sendMessageAck("timeline_action");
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

    public final void initTypeList() {
        typeAdapter = new ActiveMsgTypeAdapter(this);
        // The type list is fixed at creation from ActiveMsgType.all() and never reloaded.
        typeAdapter.setTypes(ActiveMsgType.all());
        typeAdapter.setOnTypeClickListener((pos, type) -> onTypeSelected(pos, type));
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        binding.typeList.setLayoutManager(layoutManager);
        binding.typeList.setAdapter(typeAdapter);
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        binding.titleText.setOnClickListener(view -> onToggleClick(view));
    }

    /**
     * Messages are cleared before reloading so the new type's first page replaces the list instead
     * of extending it. The reload starts the new type's list from its top.
     */
    private void onTypeSelected(int pos, ActiveMsgType type) {
        binding.titleText.setText(type.getTitle());
        typeId = type.getType();
        messages.clear();
        expanded = false;
        binding.typeLayout.setVisibility(View.GONE);
        // The progress indicator shown here is dismissed at the start of onMessagesLoaded.
        showProgress();
        cursorId = 0;
        viewModel.loadActiveMsgs(typeId, cursorId);
    }

    private void onBackClick(View view) { finish(); }

    private void onToggleClick(View view) {
        // Flips typeLayout visibility and the flag together, so they stay in step as long as only
        // this method and onTypeSelected change them.
        if (expanded) binding.typeLayout.setVisibility(View.GONE);
        else binding.typeLayout.setVisibility(View.VISIBLE);
        expanded = !expanded;
    }

    public final void onMessagesLoaded(DataResult<PageResult<List<ActiveMsg>>> result) {
        // Called for every result, including the first load, which did not show progress.
        dismissProgress();
        // Recycler view setup runs only for the first result delivered.
        if (msgAdapter == null) {
            msgAdapter = new ActiveMsgAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.useDefaultLoadMore();
            binding.recyclerView.setLoadMoreListener(loadMoreListener);
            binding.recyclerView.setAdapter(msgAdapter);
        }
        // A failed response appends nothing and leaves isLast and cursorId as they were, so
        // load-more retries the same cursor.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            messages.addAll(result.getResult().getResult());
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else showToast("关注列表获取失败~");
        // An empty list shows emptyView, for example after picking a type with no messages; a
        // non-empty one shows the list and hides it.
        if (messages.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else binding.emptyView.setVisibility(View.VISIBLE);
        msgAdapter.setMsgs(messages);
        msgAdapter.notifyDataSetChanged();
        // hasMore is !isLast: a page with isLast=true stops further load-more calls until a later
        // page reports isLast=false.
        binding.recyclerView.loadMoreFinish(false, !isLast);
    }

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Uses the current typeId with the last stored cursor, so after a type change it
            // continues that type's list.
            viewModel.loadActiveMsgs(typeId, cursorId);
        }
    };
}
