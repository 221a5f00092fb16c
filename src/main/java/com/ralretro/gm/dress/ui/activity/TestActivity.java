/*
 * Presents a passphrase form that, once answered, reveals a scroll view with account and device
 * details and a field that opens any URL in WebViewActivity. initView fills the details and wires
 * the three buttons right after inflation, so the text is already set while the form still covers
 * it. Nothing records the unlock, so a new instance starts locked again.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import app.ui.binding.FormScrollBinding;
import app.manager.UserManager;

public class TestActivity extends BaseActivity {

    public FormScrollBinding binding;

    private void onUnlockClick(View view) {
        String s = binding.etOne.getText().toString();
        // The input must match a fixed passphrase exactly, case included, and an empty field fails
        // the same way. A match hides the form and shows the scroll view.
        if (StringUtils.isEmpty(s) || !s.equals("dress857857")) {
            showToast("口令错误");
        } else {
            binding.layoutForm.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the typed text as-is. Only an empty field is rejected; the URL's format is not
     * checked.
     */
    private void onOpenUrlClick(View view) {
        String s = binding.etThree.getText().toString();
        if (StringUtils.isEmpty(s)) {
            showToast("请填写URL");
        } else {
            WebViewActivity.start(TestActivity.this, s);
        }
    }

    /**
     * Reads the same etThree field and opens it exactly as onOpenUrlClick does.
     */
    private void onOpenCustomUrlClick(View view) {
        String s = binding.etThree.getText().toString();
        if (StringUtils.isEmpty(s)) {
            showToast("请填写URL");
        } else {
            WebViewActivity.start(TestActivity.this, s);
        }
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, TestActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public final void initView() {
        binding.layoutForm.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        final long userId = UserManager.getInstance().getUserId();
        final int authState = UserManager.getInstance().getUser().getState();
        // The channel text comes from a string resource read through the application's resources.
        final String channel = Utils.getApp().getResources().getString(2131755112);
        final int version = AppUtils.getAppVersionCode();
        final String androidId = DeviceUtils.getAndroidID();
        final String regId = JPushInterface.getRegistrationID(this);
        // A missing push token shows as an empty value rather than null.
        final String pushToken = MMKV.defaultMMKV().decodeString("pushToken", "");

        binding.etTwo.setText(
                "userId: " + userId +
                        "\nstate: " + authState +
                        "\nchannel: " + channel +
                        "\nversion: " + version +
                        "\nandroidId: " + androidId +
                        "\nregId: " + regId +
                        "\npushToken: " + pushToken);

        binding.btnOne.setOnClickListener(this::onUnlockClick);
        binding.btnTwo.setOnClickListener(this::onOpenUrlClick);
        binding.btnThree.setOnClickListener(this::onOpenCustomUrlClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FormScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }
}
