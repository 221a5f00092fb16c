/*
 * Shows a message built from the serialized MessageDialogData argument (icon, count label, info
 * text and button label) and acts on the action button according to the data type. Type 1 shows a
 * LoadingDialog and calls RedeemViewModel.redeem with the data id. The redeem result LiveData,
 * observed from initView, then closes the loading dialog and either dismisses with a success toast
 * or stays open with a failure toast. Type 2 just dismisses, and the optional ClickListener hears
 * every action tap before the type switch runs.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.MessageDialogBinding;
import app.viewmodel.RedeemViewModel;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.MessageDialogData;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

public class MessageDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = MessageDialog.class.getSimpleName();

    public interface ClickListener {
        void onConfirm();
    }

    public MessageDialogBinding binding;
    public MessageDialogData data;
    public ClickListener listener;
    public RedeemViewModel viewModel;
    public LoadingDialog loadingDialog;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = MessageDialogBinding.bind(root);
        binding.btnAction.setOnClickListener(this);
        loadingDialog = new LoadingDialog();
        // The observer is registered in initView, before the button can be tapped, so every redeem
        // request has a handler for its result.
        viewModel = new ViewModelProvider(this).get(RedeemViewModel.class);
        viewModel.getRedeemResult().observe(this, this::handleResult);
        // Arguments must be read before updateView, which returns early while data is null.
        loadArguments();
        updateView();
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131493052;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            data = (MessageDialogData) args.getSerializable("data");
        }
    }

    public final void updateView() {
        if (data == null) {
            return;
        }
        Glide.with(getContext()).load(data.getIcon()).into(binding.ivIcon);
        binding.tvCountLabel.setText(data.getCountLabel());
        binding.tvInfo.setText(data.getInfo());
        binding.btnAction.setText(data.getTab());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            if (listener != null) {
                listener.onConfirm();
            }
            // Any type other than 1 or 2 leaves the dialog open with nothing more done.
            switch (data.getType()) {
                case 1:
                    loadingDialog.show(getContext());
                    viewModel.redeem(data.getId());
                    break;
                case 2:
                    dismiss();
                    break;
            }
        }
    }

    private void handleResult(DataResult result) {
        // The dismiss is guarded by isShowing, and dismissAllowingStateLoss lets it close even
        // after state has been saved.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (result.isSuccess()) {
            dismiss();
            showToast(getString(2131755127));
        } else {
            showToast(getString(2131755126));
        }
    }
}
