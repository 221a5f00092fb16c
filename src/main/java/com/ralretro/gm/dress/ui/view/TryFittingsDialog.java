/*
 * Lets the user unlock a list of fittings one at a time and reports which ones were unlocked. The
 * fittings come from the "data" argument. updateView shows every fitting whose buy item id is not
 * yet in selectedIds as a StoreItem in a two-column grid. Tapping an item or its buy button opens
 * BuyFittingDialog for item type 3, and a successful purchase adds that buy item id and redraws
 * the grid. When no item is left, or on close, the listener receives getSelectedFittingIds;
 * confirm sends the same list without closing.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import app.ui.binding.TryFittingsDialogBinding;
import app.ui.adapter.StoreItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TryFittingsDialog extends AbsDialogFragment implements View.OnClickListener {

    public interface OnSelectionListener {
        void onConfirm(List<Long> items);

        void onCancel(List<Long> items);
    }

    public static final String TAG = TryFittingsDialog.class.getSimpleName();
    public TryFittingsDialogBinding binding;
    public ArrayList<Fitting> fittings;
    public OnSelectionListener listener;
    public StoreItemAdapter adapter;

    /**
     * Holds buy item ids, not fitting ids, for items bought while this dialog is open.
     */
    public List<Long> selectedIds = new ArrayList<>();

    /**
     * Walks the fittings in order and keeps the fitting id of each one whose buy item id is in
     * selectedIds. Fittings without a buy item never count. For example, fittings A (buy item 7)
     * and B (buy item 9) with selectedIds [9] give [B's id]. fittings must already be loaded.
     */
    public List<Long> getSelectedFittingIds() {
        List<Long> list = new ArrayList<>();
        for (Fitting fitting : fittings) {
            if (fitting.getBuyItem() != null && selectedIds.indexOf(fitting.getBuyItem().getId()) > -1) {
                list.add(fitting.getId());
            }
        }
        return list;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (null != args) {
            // The "data" argument must be an ArrayList of Fitting, or this cast throws
            // ClassCastException. Without arguments fittings stays null and nothing is drawn.
            fittings = (ArrayList<Fitting>) args.getSerializable("data");
        }
    }

    public void setSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                if (null != listener) {
                    listener.onCancel(getSelectedFittingIds());
                }
                // The listener gets the ids bought so far before the dialog closes, even if the
                // host has already saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.confirmIv:
                if (null != listener) {
                    listener.onConfirm(getSelectedFittingIds());
                }
                // The dialog stays open here; closing it is left to the listener.
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        binding = TryFittingsDialogBinding.bind(rootView);
        binding.cancelIv.setOnClickListener(this);
        binding.confirmIv.setOnClickListener(this);

        // Has to run before updateView, which returns at once while fittings is null.
        loadArguments();
        updateView();
    }

    public final void updateView() {
        if (null == fittings) {
            return;
        }
        // The adapter, grid and click handlers are set up only on the first call. Later calls,
        // made after each purchase, only replace the items.
        if (adapter == null) {
            adapter = new StoreItemAdapter(getActivity());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            binding.fittingRv.setLayoutManager(gridLayoutManager);
            binding.fittingRv.setAdapter(adapter);
            // Both callbacks run the same checks. Skip owned items. Skip items without a buy item,
            // or whose updateAt plus coolTimeLeft is still in the future; for example, 1000 + 500
            // with now at 1200 leaves 300 > 0, so the item is skipped. Buy type-3 items and show a
            // toast for every other type.
            adapter.setListener(new StoreItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int p, StoreItem storeItem) {
                    if (storeItem.isGot()) {
                        return;
                    }
                    // skip items that are still cooling down
                    if (storeItem.getBuyItem() == null
                            || (storeItem.getBuyItem().getUpdateAt() + storeItem.getBuyItem().getCoolTimeLeft()
                            - System.currentTimeMillis() > 0)) {
                        return;
                    }
                    if (storeItem.getBuyItem() != null && storeItem.getBuyItem().getItemType() == 3) {
                        BuyFittingDialog dialog = new BuyFittingDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", storeItem.getBuyItem());
                        dialog.setArguments(bundle);
                        // The host activity must be a BaseActivity, or this cast throws.
                        dialog.setShareCallback(((BaseActivity) getActivity()).getShareCallback());
                        dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                            @Override
                            public void onBuySuccess(BuyResponse response) {
                                // Recording the id before updateView removes this item from the
                                // grid. If it was the last one, updateView also notifies the
                                // listener and dismisses this dialog.
                                selectedIds.add(storeItem.getBuyItem().getId());
                                updateView();
                                dialog.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onBuyError(String error) {
                                showToast(error);
                            }
                        });
                        dialog.show(getActivity());
                    } else {
                        showToast(getString(R.string.toast_try_fitting_already_got));
                    }
                }

                @Override
                public void onBuyClick(int p, StoreItem storeItem) {
                    if (storeItem.isGot()) {
                        return;
                    }
                    // skip items that are still cooling down
                    if (storeItem.getBuyItem() == null
                            || (storeItem.getBuyItem().getUpdateAt() + storeItem.getBuyItem().getCoolTimeLeft()
                            - System.currentTimeMillis() > 0)) {
                        return;
                    }
                    if (storeItem.getBuyItem() != null && storeItem.getBuyItem().getItemType() == 3) {
                        BuyFittingDialog dialog = new BuyFittingDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", storeItem.getBuyItem());
                        dialog.setArguments(bundle);
                        dialog.setShareCallback(((BaseActivity) getActivity()).getShareCallback());
                        dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                            @Override
                            public void onBuySuccess(BuyResponse response) {
                                selectedIds.add(storeItem.getBuyItem().getId());
                                updateView();
                                dialog.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onBuyError(String error) {
                                showToast(error);
                            }
                        });
                        dialog.show(getActivity());
                    } else {
                        showToast(getString(R.string.toast_try_fitting_already_got));
                    }
                }
            });
        }
        // Rebuilt from scratch on every call. For example, three fittings with one bought give two
        // items.
        List<StoreItem> storeItems = new ArrayList<>();
        for (Fitting fitting : fittings) {
            if (fitting.getBuyItem() != null && selectedIds.indexOf(fitting.getBuyItem().getId()) < 0) {
                StoreItem storeItem = new StoreItem();
                storeItem.setBuyItem(fitting.getBuyItem());
                storeItem.setPoster(fitting.getIcon());
                storeItems.add(storeItem);
            }
        }
        // Once every item is unlocked, the full selection goes to onCancel and the dialog closes,
        // so the grid is never left empty.
        if (storeItems.size() == 0) {
            showToast("您已获得所有素材，赶快去保存吧");
            if (null != listener) {
                listener.onCancel(getSelectedFittingIds());
            }
            dismiss();
            return;
        }
        adapter.setStoreItems(storeItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.try_fittings_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }
}
