/*
 * Claims the new-user gift as soon as the dialog is built and shows what was granted in a
 * three-column grid. initView shows a LoadingNoBgDialog, calls claimGift and observes the result.
 * handleLoad closes the loading dialog and passes the result on. A retCd of 0 fills the adapter,
 * keeps the dress items and calls GiftListener.success, while any other code shows an error toast.
 * The action button notifies onConfirm, dismisses and opens DressActivity with a response carrying
 * the stored dress items.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.TitleItemBinding;
import app.ui.adapter.GiftAdapter;
import app.viewmodel.NewUserGiftViewModel;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.NewUserGiftResponse;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import java.util.List;

public class NewUserGiftDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = NewUserGiftDialog.class.getSimpleName();

    public interface GiftListener {
        void success();

        void onConfirm();
    }

    public TitleItemBinding binding;
    public GiftListener listener;
    public NewUserGiftViewModel viewModel;
    /**
     * Shown in initView before the claim and closed by handleLoad whenever a result arrives,
     * success or not.
     */
    public LoadingNoBgDialog loadingDialog;
    public GiftAdapter adapter;
    /**
     * Set only by a successful result; if the action button is tapped before that, the response
     * sent to DressActivity carries null.
     */
    public List<Fitting> dressItems;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = TitleItemBinding.bind(root);
        binding.btnAction.setOnClickListener(this);
        adapter = new GiftAdapter(getContext());
        adapter.setLayoutType(2);
        adapter.setBottomMargin(10);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.rvItems.setLayoutManager(manager);
        binding.rvItems.setAdapter(adapter);
        loadArguments();
        viewModel = new ViewModelProvider(this).get(NewUserGiftViewModel.class);
        loadingDialog = new LoadingNoBgDialog();
        loadingDialog.show(getContext());
        // The claim starts before observe is called, but LiveData delivers its latest value to a
        // new observer once the owner is active, so a result posted in between still reaches
        // handleLoad.
        viewModel.claimGift();
        // The owner is this dialog, so a dialog replaced under the same tag gets no late result.
        viewModel.getGiftResult().observe(this, this::handleLoad);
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
        return 2131493087;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public final void loadArguments() {
        getArguments();
    }

    private void handleLoad(DataResult result) {
        loadingDialog.dismissAllowingStateLoss();
        handleGifts(result);
    }

    public final void handleGifts(DataResult<NewUserGiftResponse> result) {
        // A null result ends here; handleLoad has already dismissed the loading dialog.
        if (result == null) {
            return;
        }
        if (result.getRetCd() == 0) {
            adapter.setGifts(result.getResult().getGifts());
            dressItems = result.getResult().getDressItems();
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.success();
            }
        } else {
            showToast(getResources().getString(2131755352));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
            BlogDressInfoResponse response = new BlogDressInfoResponse();
            response.setGotSingleItems(dressItems);
            // Besides the new response, the call passes 100; on the response, only the
            // got-single-items list is set here.
            DressActivity.launchWithResponse(getActivity(), 100, response);
        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }
}
