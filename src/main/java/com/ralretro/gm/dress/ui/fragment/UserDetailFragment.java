/*
 * Shows the logged-in user's avatar, nickname, uid, birthday and intro, read from UserManager on
 * every resume. updateView fills the labels and sets the row click handlers. The avatar and
 * nickname rows open their edit screens, and the uid row copies the uid to the clipboard. A run of
 * quick taps on the divider opens a test screen. The tap counter is the only state kept between
 * resumes.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.activity.TestActivity;
import com.ralretro.gm.dress.ui.activity.UserAvatarActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.manager.UserManager;
import app.ui.binding.UserDetailFragmentBinding;
import com.blankj.utilcode.util.TimeUtils;

public class UserDetailFragment extends BaseFragment {

    public UserDetailFragmentBinding binding;

    /**
     * Uptime in milliseconds of the previous divider tap; 0 before any tap.
     */
    public long lastClickTime = 0;
    /**
     * Number of taps in the current quick run. A gap of 600 ms or more resets it to 0.
     */
    public int clickCount = 0;

    public static UserDetailFragment newInstance() {
        return new UserDetailFragment();
    }

    // Nine quick taps in a row open the test screen
    private void onHiddenEntryClick(View v) {

        long time = SystemClock.uptimeMillis();
        long timeInterval = time - lastClickTime;
        lastClickTime = time;
        // Example: the first tap follows a long gap, so clickCount becomes 0 and the method
        // returns. Taps two to ten, each under 600 ms apart, raise it to 9, and the tenth tap
        // opens TestActivity. An eleventh quick tap makes it 10 and opens nothing.
        if (timeInterval < 600) {
            clickCount++;
        } else {
            clickCount = 0;
            return;
        }
        if (clickCount == 9) {
            TestActivity.start(getContext());
        }
    }

    private void onAvatarClick(View v) {
        UserAvatarActivity.start(activity);
    }

    private void onNicknameClick(View v) {
        SettingActivity.startWithData(activity, "NICKNAME");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserDetailFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on each resume means values changed while another screen was in front show
        // when this one returns.
        updateView();
    }

    public final void updateView() {

        User user = UserManager.getInstance().getUser();
        // With no user, the labels keep what they had and no click handlers are set.
        if (user == null) {
            return;
        }
        Glide.with(activity).load(user.getAvatar()).into(binding.avatarImage);
        binding.labelThree.setText(user.getNickname());
        binding.labelTwo.setText(String.valueOf(user.getUid()));
        binding.labelOne.setText(TimeUtils.millis2String(user.getBirthday(), "yyyy-MM-dd"));
        binding.labelFour.setText(user.getIntro());

        // setOnClickListener replaces any handler set on an earlier resume, so handlers do not
        // pile up.
        binding.dividerView.setOnClickListener(this::onHiddenEntryClick);
        binding.firstRow.setOnClickListener(this::onAvatarClick);
        binding.thirdRow.setOnClickListener(this::onNicknameClick);

        binding.secondRow.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies, as plain text, the uid of the user read in this updateView call.
            ClipData clipData = ClipData.newPlainText("Label", String.valueOf(user.getUid()));
            clipboardManager.setPrimaryClip(clipData);
            showToast("ID已复制到剪切板");
        });
    }
}
