/*
 * Shows one store group's sub-groups as a vertical list beside a three-column grid of the chosen
 * sub-group's items, pages through those items, and opens buy dialogs when an item is tapped. The
 * fields selectedIndex, groupId, cursorId, isLast and storeItems hold the paging state: choosing a
 * group, loading more and completing a purchase reset or move them, then ask StoreViewModel for a
 * page. Pages arrive as a map keyed by group id in the view model's LiveData, and onDataChanged
 * and loadPage read the entry for the current groupId, append its items and advance the cursor.
 * setupLists needs the binding from onCreateView and the arguments read in onActivityCreated.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BuyDialog;
import com.ralretro.gm.dress.ui.view.BuyFittingDialog;
import com.ralretro.gm.dress.ui.view.BuySuitDialog;

import app.dress.client.core.binding.StoreFittingBinding;
import app.ui.adapter.StoreGroupAdapter;
import app.ui.adapter.StoreItemAdapter;
import app.viewmodel.MineViewModel;
import app.viewmodel.StoreViewModel;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreFittingFragment extends BaseFragment {

    /**
     * Position of the chosen sub-group in storeGroup.getStoreGroups(); when it is past the end,
     * setupLists and onLoadMore fall back to 0.
     */
    public int selectedIndex = 0;
    /**
     * Id of the sub-group whose pages are requested and read, and the key looked up in the view
     * model's page map; -1 until a sub-group is picked.
     */
    public long groupId = -1;
    /**
     * Cursor sent with the next page request; 0 asks for the first page, and loadPage replaces it
     * with the cursor returned by each loaded page.
     */
    public int cursorId = 0;
    /**
     * Copied from the last loaded page; while it is true, load-more sends no request.
     */
    public boolean isLast = false;
    public StoreItemAdapter itemAdapter;
    public StoreGroupAdapter groupAdapter;

    /**
     * Items of the current sub-group gathered across pages; loadPage appends to it, and it is
     * cleared on a group change or after a purchase started from onItemClick.
     */
    public List<StoreItem> storeItems = new ArrayList<>();

    public StoreViewModel viewModel;
    public StoreFittingBinding binding;

    /**
     * Parent group from the arguments; its getStoreGroups() list feeds the group list.
     */
    public StoreGroup storeGroup;

    /**
     * Author from the arguments, possibly null; when it is set, the fitting and suit dialogs
     * opened from onItemClick get the item marked as got.
     */
    public Author author;
    /**
     * Both values go into the arguments Bundle as Serializable, so they survive fragment
     * recreation and are read back in onActivityCreated.
     */
    public static StoreFittingFragment newInstance(Author data, StoreGroup storeGroup) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("storeGroup", storeGroup);
        StoreFittingFragment fragment = new StoreFittingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments, subscribes to page results, sets up load-more and fills the lists.
     * binding is already set because onCreateView runs before this callback. Without a storeGroup
     * it returns early, so no observer, listener or adapter is set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MineViewModel mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        viewModel = getActivityViewModel(StoreViewModel.class);
        if (getArguments() != null) {
            author = (Author) getArguments().getSerializable("data");
            storeGroup = (StoreGroup) getArguments().getSerializable("storeGroup");
        }
        if (storeGroup == null) {
            return;
        }
        // The observer is tied to the view's lifecycle, so it stops with the view and is
        // registered again for a recreated view.
        viewModel.getStorePageResult().observe(getViewLifecycleOwner(), storeItemRs -> {
            onDataChanged(storeItemRs);
        });

        // Pull-to-refresh is off, so only load-more at the bottom of the grid fetches data.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadmore(true);
        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // load the next page of the selected group
                if (!isLast) {
                    if (storeGroup != null) {
                        // Guards against a stale index when the sub-group list has shrunk; for
                        // example, selectedIndex 4 with 3 sub-groups falls back to index 0.
                        if (storeGroup.getStoreGroups().size() > selectedIndex) {
                            groupId = storeGroup.getStoreGroups().get(selectedIndex).getId();
                        } else {
                            selectedIndex = 0;
                            groupId = storeGroup.getStoreGroups().get(selectedIndex).getId();
                        }
                        // The reply comes back through the observer, which ends the load-more
                        // animation and appends the page.
                        viewModel.loadStorePage(groupId, cursorId);
                    }
                }
            }
        });
        setupLists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreFittingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final void setupLists() {

        // Adapters and their click listeners are created on the first call and again when a
        // recreated view has no adapter; other calls only refresh data.
        if (groupAdapter == null || binding.groupRecycler.getAdapter() == null) {
            groupAdapter = new StoreGroupAdapter(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    RecyclerView.VERTICAL, false);
            binding.groupRecycler.setLayoutManager(layoutManager);
            binding.groupRecycler.setAdapter(groupAdapter);
            groupAdapter.setOnGroupClickListener((index, storeGroup) -> {
                onGroupSelected(index, storeGroup);
            });
        }
        if (itemAdapter == null || binding.itemRecycler.getAdapter() == null) {
            itemAdapter = new StoreItemAdapter(activity);
            itemAdapter.setAuthor(author);
            // Items are laid out three per row.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
            binding.itemRecycler.setLayoutManager(linearLayoutManager);
            binding.itemRecycler.setAdapter(itemAdapter);
            itemAdapter.setListener(new StoreItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, StoreItem item) {
                    // cooldown elapsed: open the dialog for the item type, otherwise the plain buy dialog
                    if (item.getBuyItem() != null && (item.getBuyItem().getUpdateAt() + item.getBuyItem().getCoolTimeLeft()) - System.currentTimeMillis() <= 0) {
                        if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 3) {
                            BuyFittingDialog buyFittingDialog = new BuyFittingDialog();
                            Bundle arg = new Bundle();
                            BuyItem buyItem = item.getBuyItem();
                            // Without an author the dialog shows the item's own got flag; with an
                            // author the flag is forced to true.
                            if (author == null) {
                                buyItem.setGot(item.isGot());
                            } else {
                                buyItem.setGot(true);
                            }
                            arg.putSerializable("data", buyItem);
                            arg.putSerializable("author", author);
                            buyFittingDialog.setArguments(arg);
                            buyFittingDialog.setShareCallback(activity.getShareCallback());
                            buyFittingDialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                                @Override
                                public void onBuySuccess(BuyResponse response) {
                                    // Restarts paging from the first page with an empty list, so
                                    // the reloaded page replaces the grid instead of being
                                    // appended to it.
                                    cursorId = 0;
                                    storeItems.clear();
                                    viewModel.loadStorePage(groupId, cursorId);
                                    // dismissAllowingStateLoss lets the dialog close even when the
                                    // callback arrives after the activity has saved its state.
                                    buyFittingDialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void onBuyError(String message) {
                                    showToast(message);
                                }
                            });
                            buyFittingDialog.show(activity);
                        } else if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 1) {
                            BuySuitDialog buySuitDialog = new BuySuitDialog();
                            Bundle arg = new Bundle();
                            BuyItem buyItem = item.getBuyItem();
                            if (author == null) {
                                buyItem.setGot(item.isGot());
                            } else {
                                buyItem.setGot(true);
                            }
                            arg.putSerializable("data", buyItem);
                            arg.putSerializable("author", author);
                            buySuitDialog.setArguments(arg);
                            buySuitDialog.setShareCallback(activity.getShareCallback());
                            buySuitDialog.setBuyListener(new BuySuitDialog.BuyListener() {
                                @Override
                                public void onBuySuccess(BuyResponse baseEntity) {
                                    cursorId = 0;
                                    storeItems.clear();
                                    viewModel.loadStorePage(groupId, cursorId);
                                    buySuitDialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void onBuyError(String message) {
                                    showToast(message);
                                }
                            });
                            buySuitDialog.show(activity);

                        } else {
                            // Item types other than 3 and 1 cannot be bought here and only show a
                            // message.
                            showToast(getString(R.string.invalid_item));
                        }

                    }else {
                        BuyDialog buyDialog = new BuyDialog();
                        Bundle arg = new Bundle();
                        arg.putSerializable("data", item.getBuyItem());
                        buyDialog.setArguments(arg);
                        buyDialog.setResultListener(new BuyDialog.BuyListener() {
                            @Override
                            public void onSuccess(BuyResponse baseEntity) {
                                // Only status 1 reloads the grid and closes the dialog; any other
                                // status keeps the dialog open and shows the purchase-failure
                                // text.
                                if (baseEntity.getStatus() == 1) {
                                    cursorId = 0;
                                    storeItems.clear();
                                    viewModel.loadStorePage(groupId, cursorId);
                                    buyDialog.dismissAllowingStateLoss();
                                } else {
                                    showToast(getString(R.string.purchase_failure));
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }
                        });
                        buyDialog.show(activity);
                    }
                }

                @Override
                public void onBuyClick(int position, StoreItem item) {
                    if (item.isGot() && author == null) {
                        DressActivity.launchForTarget(activity, 102, item.getTargetGroupId(), item.getTargetId());
                    } else {
                        if (item.getBuyItem() != null && (item.getBuyItem().getUpdateAt() + item.getBuyItem().getCoolTimeLeft()) - System.currentTimeMillis() <= 0) {
                            if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 3) {
                                BuyFittingDialog buyFittingDialog = new BuyFittingDialog();
                                Bundle arg = new Bundle();
                                BuyItem buyItem = item.getBuyItem();
                                if (author == null) {
                                    buyItem.setGot(item.isGot());
                                } else {
                                    buyItem.setGot(true);
                                }
                                arg.putSerializable("data", buyItem);
                                arg.putSerializable("author", author);
                                buyFittingDialog.setArguments(arg);
                                buyFittingDialog.setShareCallback(activity.getShareCallback());
                                buyFittingDialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                                    @Override
                                    public void onBuySuccess(BuyResponse response) {
                                        // This reload keeps the current cursorId and storeItems,
                                        // so the returned page is appended to the items already
                                        // shown.
                                        viewModel.loadStorePage(groupId, cursorId);
                                        buyFittingDialog.dismissAllowingStateLoss();
                                    }

                                    @Override
                                    public void onBuyError(String message) {
                                        showToast(message);
                                    }
                                });
                                buyFittingDialog.show(activity);
                            } else if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 1) {
                                BuySuitDialog buySuitDialog = new BuySuitDialog();
                                Bundle arg = new Bundle();
                                // The buy item is passed as it is, without the got adjustment made
                                // in the other branches.
                                arg.putSerializable("data", item.getBuyItem());
                                arg.putSerializable("author", author);
                                buySuitDialog.setArguments(arg);
                                buySuitDialog.setShareCallback(activity.getShareCallback());
                                buySuitDialog.setBuyListener(new BuySuitDialog.BuyListener() {
                                    @Override
                                    public void onBuySuccess(BuyResponse baseEntity) {
                                        viewModel.loadStorePage(groupId, cursorId);
                                        buySuitDialog.dismissAllowingStateLoss();
                                    }

                                    @Override
                                    public void onBuyError(String message) {
                                        showToast(message);
                                    }
                                });
                                buySuitDialog.show(activity);

                            } else {
                                showToast(getString(R.string.invalid_item));
                            }
                        } else {
                            BuyDialog buyDialog = new BuyDialog();
                            Bundle arg = new Bundle();
                            arg.putSerializable("data", item.getBuyItem());
                            buyDialog.setArguments(arg);
                            buyDialog.setResultListener(new BuyDialog.BuyListener() {
                                @Override
                                public void onSuccess(BuyResponse baseEntity) {
                                    if (baseEntity.getStatus() == 1) {
                                        viewModel.loadStorePage(groupId, cursorId);
                                        buyDialog.dismissAllowingStateLoss();
                                    } else {
                                        showToast(getString(R.string.purchase_failure));
                                    }
                                }

                                @Override
                                public void onFailure(String message) {
                                    showToast(message);
                                }
                            });
                            buyDialog.show(activity);
                        }
                    }
                }
            });
        }
        // The adapters already exist at this point, even when there is no data to show.
        if (storeGroup == null || storeGroup.getStoreGroups() == null) {
            return;
        }
        groupAdapter.setGroups(storeGroup.getStoreGroups());
        groupAdapter.notifyDataSetChanged();
        // For the first sub-group, a page that came with the group is shown at once; without one,
        // a request is made and the method returns, leaving loadPage to the observer.
        if (selectedIndex == 0) {
            StoreGroup firstGroup = storeGroup.getStoreGroups().get(0);
            groupId = firstGroup.getId();
            if (firstGroup.getStorePage() == null) {
                viewModel.loadStorePage(firstGroup.getId(), cursorId);
                return;
            } else {
                itemAdapter.setStoreItems(firstGroup.getStorePage().getStoreItems());
                itemAdapter.notifyDataSetChanged();
            }
        }
        // Same bounds fallback as in onLoadMore.
        if (storeGroup.getStoreGroups().size() > selectedIndex) {
            groupId = storeGroup.getStoreGroups().get(selectedIndex).getId();
        } else {
            selectedIndex = 0;
            groupId = storeGroup.getStoreGroups().get(selectedIndex).getId();
        }
        // May append a cached page for groupId on top of the items set above, or request one if
        // none is cached.
        loadPage(groupId);
    }

    /**
     * Uses a page already held in the view model's map when it succeeded (retCd 0) and otherwise
     * requests it; the observer then calls back here through onDataChanged. For example, with 12
     * items shown and a cached page of 12 items and cursorId 24, storeItems grows to 24 and the
     * next load-more asks for cursor 24.
     */
    public final void loadPage(long groupId) {

        if (viewModel.getStorePageResult().getValue() != null) {
            DataResult<StorePage> dataResult = viewModel.getStorePageResult().getValue().get(groupId);
            if (dataResult != null && dataResult.getRetCd() == 0) {
                for (StoreItem storeItem : dataResult.getResult().getStoreItems()) {
                    storeItems.add(storeItem);
                }
                cursorId = dataResult.getResult().getCursorId();
                isLast = dataResult.getResult().isLast();
                // The adapter gets the whole accumulated list, not only the new page.
                itemAdapter.setStoreItems(storeItems);
                itemAdapter.notifyDataSetChanged();
                // Once the last page is reached, load-more stays off until another group is
                // chosen.
                if (isLast) {
                    binding.refreshLayout.setEnableLoadmore(false);
                }
            } else {
                viewModel.loadStorePage(groupId, cursorId);
            }
        } else {
            viewModel.loadStorePage(groupId, cursorId);
        }
    }

    /**
     * Called from the group list's click listener with the tapped position and group.
     */
    private void onGroupSelected(int position, StoreGroup group) {
        selectedIndex = position;
        groupId = group.getId();
        // Clearing first keeps the previous group's items out of the new group's grid, and the new
        // group starts from its top.
        storeItems.clear();
        cursorId = 0;
        isLast = false;
        // Load-more may have been turned off when the previous group reached its last page.
        binding.refreshLayout.setEnableLoadmore(true);
        viewModel.loadStorePage(groupId, cursorId);
    }

    /**
     * Receives every update of the page map, including replies for other groups.
     */
    private void onDataChanged(HashMap<Long, DataResult<StorePage>> rs) {
        // Ending the load-more animation first means it also stops when the reply failed or
        // belongs to another group.
        binding.refreshLayout.finishLoadmore();
        if (rs == null || rs.get(groupId) == null || rs.get(groupId).getRetCd() != 0) {
            return;
        }
        loadPage(groupId);
    }
}
