/*
 * Sets the first teen-mode password and turns the mode on. Two completed entries must match. The
 * first is kept in firstPassword and the field is cleared; the second is compared with it. On a
 * match, teenyPassword and isTeenyOpen true are written to the default MMKV instance and
 * MainActivity is relaunched. On a mismatch, the first entry is dropped and the flow starts over.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import com.blankj.utilcode.util.StringUtils;
import app.dress.core.common.binding.FragmentTeenySetPwdBinding;

public class TeenySetPwdFragment extends BaseFragment {

    private FragmentTeenySetPwdBinding binding;

    /**
     * First of the two entries. While it is null or empty, the next completed entry is taken as
     * the first.
     */
    private String firstPassword;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.passwordInput.setOnTextChangeListener(this::onPasswordInput);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenySetPwdBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Example: entries 1234 then 1243 reset the flow, while 1234 then 1234 save 1234. An empty
     * first entry leaves firstPassword empty, so the following entry is taken as the first again.
     */
    private void onPasswordInput(String pwd, boolean isEnd) {
        if (isEnd) {
            // While StringUtils.isEmpty(firstPassword) holds, the entry is kept and the field is cleared for the
            // confirmation.
            if (StringUtils.isEmpty(firstPassword)) {
                firstPassword = pwd;
                binding.passwordInput.setText(null);
                binding.hintText.setText("请确认密码");
            } else if (firstPassword.equals(pwd)) {
                MMKV.defaultMMKV().encode("teenyPassword", pwd);
                MMKV.defaultMMKV().encode("isTeenyOpen", true);
                showToast("青少年模式已开启");
                MainActivity.launch(activity);
            } else {
                // 前后密码设置不一致
                showToast("两次密码输入不一致，请重新设置");
                // Dropping the first entry and restoring the opening hint makes the next completed
                // entry the new first password.
                firstPassword = null;
                binding.passwordInput.setText(null);
                binding.hintText.setText("开启青少年模式，需先设置独立密码");
            }
        }
    }

    public static TeenySetPwdFragment newInstance() {
        TeenySetPwdFragment fragment = new TeenySetPwdFragment();
        return fragment;
    }
}
