/*
 * Turns teen mode off once the user enters the saved password. Each completed entry is compared
 * with the value stored under teenyPassword in the default MMKV instance. A match writes
 * isTeenyOpen false and relaunches MainActivity; a mismatch only shows a toast. The
 * forgot-password button pushes TeenyForgetPwdFragment into the hosting SettingActivity.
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

import app.dress.core.common.binding.FragmentTeenyClosePwdBinding;

public class TeenyClosePwdFragment extends BaseFragment {

    private FragmentTeenyClosePwdBinding binding;

    /**
     * Partial input, where isEnd is false, is ignored and only a finished entry is checked.
     * TextUtils.equals accepts a null saved value, so when no password is stored any non-null
     * entry fails.
     */
    private void verifyPassword(String pwd, boolean isEnd) {
        if (isEnd) {
            String pwdSaved = MMKV.defaultMMKV().decodeString("teenyPassword");
            if (TextUtils.equals(pwdSaved, pwd)) {
                // 关闭青少年模式
                MMKV.defaultMMKV().encode("isTeenyOpen", false);
                showToast("青少年模式已关闭");
                MainActivity.launch(activity);
            } else {
                showToast("密码输入错误，请重新输入");
            }
        }
    }

    /**
     * Casts the host to SettingActivity, so this fragment must be placed inside one.
     */
    private void onForgetPwdClick(View view) {
        ((SettingActivity) getActivity()).setTitle("忘记密码");
        ((SettingActivity) getActivity()).pushFragment(TeenyForgetPwdFragment.newInstance());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.passwordInput.setOnTextChangeListener(this::verifyPassword);

        binding.forgetPwdButton.setOnClickListener(this::onForgetPwdClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenyClosePwdBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public static TeenyClosePwdFragment newInstance() {
        TeenyClosePwdFragment fragment = new TeenyClosePwdFragment();
        return fragment;
    }
}
