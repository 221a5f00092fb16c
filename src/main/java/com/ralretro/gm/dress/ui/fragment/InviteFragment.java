/*
 * Lets the user enter an invite code and bind it through the shared appViewModel.
 * onActivityCreated wires a text watcher, a clear-icon touch listener and the submit click, and
 * observes the invite result. onSubmitClick shows loading and calls bindInviteCode;
 * handleInviteResult later dismisses loading, toasts the outcome and finishes the activity on
 * success. binding is set in onCreateView and must exist before onActivityCreated uses it.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.binding.InviteFragmentBinding;
import com.blankj.utilcode.util.StringUtils;

/**
 * 邀请号码
 */
public class InviteFragment extends BaseFragment {

    public InviteFragmentBinding binding;

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InviteFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner stops results arriving once the view is
        // destroyed.
        appViewModel.getInviteResult().observe(getViewLifecycleOwner(), this::handleInviteResult);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Half alpha only dims the button while the field is empty; it stays clickable,
                // which is why onSubmitClick checks for emptiness again.
                if (StringUtils.isEmpty(text.toString())) {
                    binding.submitButton.setAlpha(0.5f);
                } else {
                    binding.submitButton.setAlpha(1f);
                }
            }
        });

        binding.inputField.setOnTouchListener((v, event) -> onClearIconTouch(v, event));
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void handleInviteResult(DataResult<InviteResponse> result) {
        dismissLoading();
        // Success has two levels: getRetCd 0 means the request succeeded, then getStatus 0 means
        // the code was bound. Any other status shows the server message, or a fixed string when
        // that message is empty.
        if (result.getRetCd() == 0) {
            if (result.getResult().getStatus() == 0) {
                // 邀请成功
                showToast(getString(2131755197));
                activity.finish();
            } else {
                if (StringUtils.isEmpty(result.getResult().getMessage())) {
                    // 邀请失败
                    showToast(getString(2131755196));
                } else {
                    // 邀请失败
                    showToast(result.getResult().getMessage());
                }
            }
        } else {
            // 邀请失败
            showToast(getString(2131755196));
        }
    }

    private boolean onClearIconTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A lift counts as a tap on the right compound drawable (index 2) when it falls within
            // that drawable's width of the field's right edge. For example, a field 600 wide with
            // a 48-wide icon clears for x >= 552. Returning true consumes the event; false leaves
            // normal editing alone.
            if (event.getX() >= (binding.inputField.getWidth() - binding.inputField.getCompoundDrawables()[2].getBounds().width())) {
                binding.inputField.setText(null);
                return true;
            }
        }
        return false;
    }

    private void onSubmitClick(View view) {
        String invite = binding.inputField.getText().toString();
        if (StringUtils.isEmpty(invite)) {
            showToast(getString(2131755195));
        } else {
            // 去掉邀请码首尾的 TTD 标记
            if (invite.length() >= 6 && invite.startsWith("TTD") && invite.endsWith("TTD")) {
                invite = invite.substring(3, invite.length() - 3);
            }
            // Loading stays visible until handleInviteResult dismisses it.
            showLoading();
            appViewModel.bindInviteCode(invite);
        }
    }
}
