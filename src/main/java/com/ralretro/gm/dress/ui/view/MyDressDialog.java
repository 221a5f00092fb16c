/*
 * Shows the user's dresses, passed as a serialized list argument, in a two-column grid and reports
 * the chosen dress through ItemClickListener. selectedDress starts as the first dress and changes
 * when a type 1 dress is tapped. Tapping a type 2 dress that has a buy item opens a BuyDialog, and
 * a successful purchase marks that dress as type 1, highlights it and selects it. Both action
 * buttons pass selectedDress to the listener and differ only in the boolean flag; the close button
 * dismisses.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.MyDressDialogBinding;
import app.ui.adapter.DressTabAdapter;
import app.viewmodel.PurchaseViewModel;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class MyDressDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = MyDressDialog.class.getSimpleName();

    public interface ItemClickListener {
        void onAction(Dress dress, boolean comment);
    }

    /**
     * Read by the span lookup, the adapter and the purchase callback, which changes entries in
     * place.
     */
    public List<Dress> dresses;
    public MyDressDialogBinding binding;
    public DressTabAdapter adapter;
    public ItemClickListener listener;
    /**
     * Stays null when the list argument is missing or empty, in which case both action buttons
     * pass null to the listener.
     */
    public Dress selectedDress;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = MyDressDialogBinding.bind(root);
        binding.btnClose.setOnClickListener(this);
        binding.btnFirst.setOnClickListener(this);
        binding.btnSecond.setOnClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // An odd last item spans both columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For 3 dresses, position 2 spans 2 columns and positions 0 and 1 take one each.
                return dresses.size() - 1 == position && dresses.size() % 2 == 1 ? 2 : 1;
            }
        });
        binding.rvDresses.setLayoutManager(manager);
        adapter = new DressTabAdapter(getContext());
        binding.rvDresses.setAdapter(adapter);
        PurchaseViewModel viewModel = new ViewModelProvider(getActivity()).get(PurchaseViewModel.class);
        adapter.setOnDressClickListener((position, dress) -> {
            onItemClick(position, dress);
        });
        loadArguments();
        updateView();
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131493086;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            dresses = (List<Dress>) args.getSerializable("data");
            // When CollectionUtils.isEmpty(dresses) is false, the first dress becomes selectedDress, so the buttons
            // act on it before any tap. The adapter's highlighted position is not changed here.
            if (!CollectionUtils.isEmpty(dresses)) {
                selectedDress = dresses.get(0);
            }
        }
    }

    public final void updateView() {
        if (dresses == null) {
            return;
        }
        // Runs once after the arguments are read; a later purchase refreshes the grid through the
        // same setDresses and notify pair.
        adapter.setDresses(dresses);
        adapter.notifyDataSetChanged();
    }

    // Type 1 can be selected directly; type 2 has to be bought first.
    private void onItemClick(int position, Dress dress) {
        if (dress.getType() == 1) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            selectedDress = dress;
        } else if (dress.getType() == 2) {
            // A type 2 dress without a buy item does nothing on tap, and types other than 1 and 2
            // are ignored.
            if (dress.getBuyItem() != null) {
                showBuyDialog(position, dress);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_second) {
            if (listener != null) {
                listener.onAction(selectedDress, true);
            }
        } else if (id == R.id.btn_first) {
            if (listener != null) {
                listener.onAction(selectedDress, false);
            }
        } else if (id == R.id.btn_close) {
            dismissAllowingStateLoss();
        }
    }

    public final void showBuyDialog(int position, Dress dress) {
        if (dress.getBuyItem() == null) {
            return;
        }
        BuyDialog buyDialog = new BuyDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", dress.getBuyItem());
        buyDialog.setArguments(args);
        buyDialog.setResultListener(new BuyDialog.BuyListener() {
            @Override
            public void onSuccess(BuyResponse response) {
                // Only status 1 counts as bought; any other status closes the BuyDialog and shows
                // a failure toast, while onFailure only shows the error text and leaves the
                // BuyDialog open.
                if (response.getStatus() == 1) {
                    buyDialog.dismissAllowingStateLoss();
                    // The entry with the matching id becomes type 1 so later taps select it
                    // directly; only the first match changes.
                    for (Dress item : dresses) {
                        if (item.getId() == dress.getId()) {
                            item.setType(1);
                            break;
                        }
                    }
                    // position is the index captured when the dress was tapped, so the highlight
                    // lands on that item.
                    adapter.setSelectedPosition(position);
                    adapter.setDresses(dresses);
                    adapter.notifyDataSetChanged();
                    // The id is replaced with the response's user target id only after the list
                    // search, so the search above still matched on the old id; selectedDress then
                    // carries the new id to the listener.
                    dress.setId(response.getUserTargetId());
                    selectedDress = dress;
                } else {
                    buyDialog.dismissAllowingStateLoss();
                    showToast(getString(2131755212));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }
        });
        buyDialog.show(getActivity());
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
