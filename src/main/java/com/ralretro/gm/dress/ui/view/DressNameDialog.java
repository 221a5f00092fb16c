/*
 * Edits a dress name in a single text field prefilled from the "data" argument. initView loads the
 * argument, then updateView shows it and wires the close, action and clear icons to onClick.
 * Confirming reads the current input and, if it is not empty, passes it to
 * OnDressNameListener.onConfirm. Confirming does not close the dialog; only the close id dismisses
 * it.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import cn.smssdk.gui.R;

import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.SearchBarBinding;
import com.blankj.utilcode.util.StringUtils;

public class DressNameDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = DressNameDialog.class.getSimpleName();
    public SearchBarBinding binding;
    public OnDressNameListener listener;
    public String name;

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            this.name = args.getString("data");
        }
    }

    public void setListener(OnDressNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296365:{
                // StringUtils.isEmpty is true only for null or zero length. A name made only of
                // spaces therefore passes and is sent as is.
                this.name = binding.searchInput.getText().toString();
                // When StringUtils.isEmpty holds, the user sees a toast and the listener is not called.
                if (StringUtils.isEmpty(this.name)){
                    showToast("装扮名称不能为空");
                    break;
                }
                if (listener != null) listener.onConfirm(this.name);
                break;
            }
            case R.id.iv_clear:{
                // Clearing only empties the field; name keeps its last value until the next
                // confirm.
                binding.searchInput.setText(null);
                break;
            }
            case 2131296634:{
                dismiss();
                break;
            }
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = SearchBarBinding.bind(rootView);
        loadArguments();
        updateView();
    }

    public final void updateView() {
        // A null name, from missing arguments, shows an empty field.
        binding.searchInput.setText(this.name);
        binding.closeIcon.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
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
        return 2131492981;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public interface OnDressNameListener {
        void onConfirm(String name);
    }
}
