/*
 * Lets the user edit and save their intro text. onActivityCreated fills the input from the current
 * user and observes the profile result. onSaveClick sends the non-empty text to
 * appViewModel.updateUser, and onUpdateResult reports the outcome, closing the activity on
 * success.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.manager.UserManager;
import app.dress.client.core.databinding.IntroBinding;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;

public class UserIntroFragment extends BaseFragment {

    public IntroBinding binding;

    public static UserIntroFragment newInstance() {
        UserIntroFragment fragment = new UserIntroFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view's lifecycle, so the observer lasts only as long as this view.
        appViewModel.getProfileResult().observe(getViewLifecycleOwner(), this::onUpdateResult);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        if (UserManager.getInstance().getUser() != null) {
            // Prefilled only when a user is present; otherwise the input starts as the layout
            // leaves it.
            binding.introInput.setText(UserManager.getInstance().getUser().getIntro());
        }
    }

    private void onSaveClick(View v) {
        String intro = binding.introInput.getText().toString();
        // If StringUtils.isEmpty returns true for the input, the save is refused and no request is sent.
        if (StringUtils.isEmpty(intro)) {
            showToast("个性签名不能为空");
            return;
        }
        showLoading();
        // The map holds only the "intro" key with the text as typed.
        HashMap map = new HashMap();
        map.put("intro", intro);
        appViewModel.updateUser(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IntroBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * A null value is ignored. On failure, the server message is shown, with a fixed fallback text
     * when StringUtils.isEmpty is true for that message.
     */
    public final void onUpdateResult(DataResult<User> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            showToast("更新成功");
            // Success closes the hosting activity, not only this fragment.
            activity.finish();
        } else if (StringUtils.isEmpty(result.getErrorMessage())) {
            showToast("个性签名设置失败，请稍后重试");
        } else {
            showToast(result.getErrorMessage());
        }
        // Reset after every non-null result. A later delivery of this LiveData then gives null and
        // returns at the top instead of repeating the toast or finish.
        appViewModel.getProfileResult().setValue(null);
    }
}
