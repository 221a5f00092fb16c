/*
 * Shows one store group's suit items in a two-column grid that grows page by page. onResume resets
 * the cursor and item list and asks the activity-scoped StoreViewModel for the first page. The
 * view model publishes a map of results keyed by group id; handleStorePage takes this group's
 * entry, appends its items and stores the next cursor. Pull-up load-more repeats the request with
 * that cursor until a page reports isLast. Tapping an item opens its purchase screen, or, for an
 * owned item when no author was passed, opens the dress screen.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.StoreSuitItemActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.dress.core.common.binding.FragmentStoreSuitBinding;
import app.ui.adapter.StoreItemAdapter2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.StoreViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreSuitFragment extends BaseFragment {

    private FragmentStoreSuitBinding binding;
    private StoreViewModel storeViewModel;

    private StoreItemAdapter2 adapter;

    /**
     * Both come from the arguments written by newInstance. author may be null, and a null
     * storeGroup leaves the fragment with no requests and an empty grid.
     */
    private Author author;
    private StoreGroup storeGroup;
    /**
     * Cursor sent with the next page request. It is 0 for the first page, and each successful page
     * replaces it with the cursor that page returns.
     */
    private int cursorId;
    private boolean isLast = false;
    /**
     * All items received since the last onResume, in arrival order. Each page is appended to the
     * list, never replaces it.
     */
    private List<StoreItem> storeItems = new ArrayList<>();
    /**
     * Holds the last map entry processed. It is compared by identity so that a re-delivered
     * LiveData value is not appended twice.
     */
    private DataResult<StorePage> lastStorePage;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != getArguments()) {
            author = (Author) getArguments().getSerializable("data");
            storeGroup = (StoreGroup) getArguments().getSerializable("storeGroup");
        }

        SettingsViewModel settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        storeViewModel = getActivityViewModel(StoreViewModel.class);
        // With no group there is nothing to request, so neither the observer nor the load-more
        // handler is installed.
        if(storeGroup == null){
            return;
        }
        storeViewModel.getStorePageResult().observe(getViewLifecycleOwner(), this::handleStorePage);
        // Only load-more is enabled. Pull-down refresh is switched off and its callback is empty,
        // because onResume does the reload.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadmore(true);
        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // load more
                if(!isLast && storeGroup != null)
                    storeViewModel.loadStorePage(storeGroup.getId(), cursorId);
            }
        });
    }

    private void handleStorePage(HashMap<Long, DataResult<StorePage>> storePageMap){
        updateStoreItems(storePageMap);
    }

    public final void updateStoreItems(HashMap<Long, DataResult<StorePage>> storePageMap){

        // The adapter, grid layout and click listener are built on the first result only, and
        // later pages reuse them.
        if(adapter == null){
            adapter = new StoreItemAdapter2(activity);
            adapter.setAuthor(author);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerView.setLayoutManager(mGridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.setListener(new StoreItemAdapter2.OnStoreItemClickListener() {
                @Override
                public void onItemClick(int position, StoreItem item) {
                    if (item.getBuyItem() != null) {
                        BuyItem buyItem = item.getBuyItem();
                        // With an author, the buy item is marked as already owned. Without one, it
                        // copies the store item's own got flag.
                        if (StoreSuitFragment.this.author == null) {
                            buyItem.setGot(item.isGot());
                        } else {
                            buyItem.setGot(true);
                        }
                        StoreSuitItemActivity.start(activity, buyItem, StoreSuitFragment.this.author);
                    } else {
                        // An item with no buy item cannot be opened, so a toast from a string
                        // resource is shown instead.
                        showToast(getString(2131755358));
                    }
                }

                @Override
                public void onBuyClick(int position, StoreItem item) {
                    // An owned item with no author skips the purchase screen and opens
                    // DressActivity on the item's target group and target id, with request code
                    // 101. Every other case behaves exactly like onItemClick.
                    if (item.isGot() && StoreSuitFragment.this.author == null) {
                        DressActivity.launchForTarget(activity, 101, item.getTargetGroupId(), item.getTargetId());
                        return;
                    }

                    if (item.getBuyItem() != null) {
                        BuyItem buyItem = item.getBuyItem();
                        if (StoreSuitFragment.this.author == null) {
                            buyItem.setGot(item.isGot());
                        } else {
                            buyItem.setGot(true);
                        }
                        StoreSuitItemActivity.start(activity, buyItem, StoreSuitFragment.this.author);
                    } else {
                        StoreSuitFragment.this.showToast(getString(2131755358));
                    }
                }
            });
        }

        if(storeGroup != null){
            DataResult<StorePage> storePage = storePageMap.get(storeGroup.getId());
            // The load-more spinner is stopped on every emission, before any early return, so a
            // missing or failed page still ends the animation.
            binding.refreshLayout.finishLoadmore();
            // A missing, already handled or failed entry changes nothing, so the next load-more
            // asks for the same cursor again.
            if(storePage == null || storePage == lastStorePage) return;
            lastStorePage = storePage;
            if(!storePage.isSuccess()) return;

            // Example: a first page with cursorId 20 and isLast false stores 20, so the next
            // load-more asks for this group with cursor 20. A page with isLast true ends paging.
            cursorId = storePage.getResult().getCursorId();
            isLast = storePage.getResult().isLast();
            storeItems.addAll(storePage.getResult().getStoreItems());


            adapter.setItems(storeItems);
            adapter.notifyDataSetChanged();

            // Load-more is switched off after the last page; onResume switches it back on.
            if(isLast){
                binding.refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreSuitBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts from the first page by clearing the cursor and the accumulated
        // items. isLast and load-more are reset only when a group exists.
        cursorId = 0;
        storeItems.clear();
        if (storeGroup != null) {
            isLast = false;
            binding.refreshLayout.setEnableLoadmore(true);
            storeViewModel.loadStorePage(storeGroup.getId(), cursorId);
        }
    }

    /**
     * Stores the author under "data" and the group under "storeGroup", which are the keys
     * onActivityCreated reads back. Both values go through putSerializable.
     */
    public static StoreSuitFragment newInstance(Author author, StoreGroup storeGroup){
        Bundle data = new Bundle();
        data.putSerializable("data", author);
        data.putSerializable("storeGroup", storeGroup);
        StoreSuitFragment fragment = new StoreSuitFragment();
        fragment.setArguments(data);
        return fragment;
    }
}
