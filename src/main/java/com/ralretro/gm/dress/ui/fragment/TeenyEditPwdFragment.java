/*
 * Changes the teen-mode password over at least three completed entries. The first entry must match
 * the password saved under teenyPassword in MMKV, which sets isConfirming. The next entry becomes
 * the candidate, and the one after that must repeat it. On a match, the new password and
 * isTeenyOpen true are written and MainActivity is relaunched. The field is cleared between steps
 * and the hint text changes to show which step comes next.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import com.blankj.utilcode.util.StringUtils;
import app.dress.core.common.binding.FragmentTeenyEditPwdBinding;

public class TeenyEditPwdFragment extends BaseFragment {

    private FragmentTeenyEditPwdBinding binding;

    /**
     * Candidate new password. While it is null or empty and isConfirming holds, the next entry is
     * taken as the candidate.
     */
    private String newPassword;
    /**
     * False while the old password is being checked. Once set, nothing in this fragment clears it
     * again, including after a mismatch.
     */
    private boolean isConfirming = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.forgetPwdButton.setOnClickListener(this::onForgetPwdClick);

        binding.passwordInput.setOnTextChangeListener(this::onPasswordInput);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenyEditPwdBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    private void onForgetPwdClick(View view) {
        ((SettingActivity) getActivity()).setTitle("忘记密码");
        ((SettingActivity) getActivity()).pushFragment(TeenyForgetPwdFragment.newInstance());
    }

    /**
     * Example: with 1234 saved, the entries 1111, 1234, 5678, 5678 give, in order, an error toast,
     * confirming mode, the candidate 5678, then the save. An empty candidate stays empty, so the
     * entry after it is taken as the candidate instead.
     */
    private void onPasswordInput(String pwd, boolean isEnd) {
        if (isEnd) {
            if (isConfirming) {
                // While StringUtils.isEmpty(newPassword) holds, the entry becomes the candidate, and the next
                // entry must equal it.
                if (StringUtils.isEmpty(newPassword)) {
                    newPassword = pwd;
                    binding.passwordInput.setText(null);
                    binding.hintText.setText("请确认新密码");
                } else if (newPassword.equals(pwd)) {
                    MMKV.defaultMMKV().encode("teenyPassword", pwd);
                    MMKV.defaultMMKV().encode("isTeenyOpen", true);
                    showToast("密码修改成功");
                    MainActivity.launch(activity);
                } else {
                    // 前后密码设置不一致
                    showToast("两次密码输入不一致，请重新设置");
                    // Clearing the candidate sends the user back to choosing a new password, not
                    // to the old-password check, because isConfirming stays true.
                    newPassword = null;
                    binding.passwordInput.setText(null);
                    binding.hintText.setText("开启青少年模式，需先设置独立密码");
                }
            } else {
                // TextUtils.equals handles a null stored value, which fails against any non-null
                // entry.
                String pwdSaved = MMKV.defaultMMKV().decodeString("teenyPassword");
                if (TextUtils.equals(pwdSaved, pwd)) {
                    isConfirming = true;
                    binding.passwordInput.setText(null);
                    binding.hintText.setText("请输入新密码");
                } else {
                    showToast("密码输入错误，请重新输入");
                }
            }
        }
    }

    public static TeenyEditPwdFragment newInstance() {
        TeenyEditPwdFragment fragment = new TeenyEditPwdFragment();
        return fragment;
    }
}
