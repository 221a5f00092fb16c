/*
 * Lets the user edit the nickname: the field is prefilled from UserManager's current user, saving
 * sends the text as the nickname parameter through appViewModel.updateUser, and the shared profile
 * result LiveData reports back to onUpdateResult.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import com.blankj.utilcode.util.StringUtils;

import app.dress.core.base.databinding.NicknameBinding;
import app.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

public class NicknameFragment extends BaseFragment {

    public NicknameBinding binding;

    public static NicknameFragment newInstance() {
        return new NicknameFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NicknameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(UserManager.getInstance().getUser() != null) {
            binding.nicknameEdit.setText(UserManager.getInstance().getUser().getNickname());
        }
        appViewModel.getProfileResult().observe(getViewLifecycleOwner(), userDataResult -> {
            onUpdateResult(userDataResult);
        });
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        String nickname = binding.nicknameEdit.getText().toString();
        // Empty text shows a toast and sends nothing; otherwise loading stays shown until
        // onUpdateResult dismisses it.
        if(StringUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        appViewModel.updateUser(params);
    }

    public final void onUpdateResult(DataResult<User> dataResult) {
        // The null check is needed because this method ends by setting the profile result to null,
        // which calls this observer again.
        if (dataResult == null) {
            return;
        }
        dismissLoading();
        // Only retCd 0 counts as success, and it closes the whole activity. Otherwise the server
        // message is shown, or a fixed message when StringUtils.isEmpty rejects it.
        if (dataResult.getRetCd() == 0) {
            showToast("昵称更新成功");
            activity.finish();
        } else {
            if(StringUtils.isEmpty(dataResult.getErrorMessage())) {
                showToast("昵称更新失败，请稍后重试");
            } else {
                showToast(dataResult.getErrorMessage());
            }
        }
        // Clearing the shared result keeps a later observer of the same LiveData from replaying
        // this outcome, e.g. finishing the activity again.
        appViewModel.getProfileResult().setValue(null);
    }
}
