/*
 * Presents the login choices, records privacy agreement, and drives a login through the shared
 * appViewModel and the login helpers. onClick picks a method by view id and stores it in
 * loginType. It then starts that method, or, when no token is stored, asks for a device token
 * first. The outcome returns as a sticky LoginEvent. onLoginEvent handles it by status and reads
 * loginType to resume the pending method, choose a toast or save lastLoginType. Events arrive only
 * between onStart and onStop, while the fragment is registered on the default EventBus.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import app.network.secure.EventTracker;
import app.lib.main.core.onekey.OneKeyLoginHelper;
import app.ui.binding.ProfileBinding2;
import app.dress.event.LoginEvent;
import app.lib.main.core.social.QqWechatLoginHelper;
import app.ui.adapter.ItemInfo;
import app.viewmodel.LastLoginTypeViewModel;
import app.manager.UserManager;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
    public ProfileBinding2 binding;
    public LoginActivity loginActivity;
    public LastLoginTypeViewModel loginViewModel;
    /**
     * Where the page was opened from, read from the "source" argument; it decides whether the
     * close image is shown.
     */
    public String source = "splash";
    /**
     * The method chosen by the last click: 1, 4, 10, or -1 for guest. onLoginEvent reads it to
     * pick toasts, the saved lastLoginType and the flow to resume.
     */
    public int loginType;
    /**
     * Mirrors the persisted "agreePrivacy" flag.
     */
    public boolean agreedPrivacy = false;
    /**
     * Built lazily on first use and reused afterwards.
     */
    public OneBtnDialog guestDialog;

    /*create fragment view*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /*handle event in activity create*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = ((LoginActivity) getActivity());
        loginViewModel = getViewModel(LastLoginTypeViewModel.class);
        // The fragment must be created with arguments; the "source" value may still be null, which
        // the checks below treat like empty.
        source = getArguments().getString("source");
        bindClickListeners();
        loginViewModel.getLastLoginType().observe(getViewLifecycleOwner(), this::onLoginStatusChanged);
        agreedPrivacy = MMKV.defaultMMKV().decodeBool("agreePrivacy");
        // The divider background shows the agreement state, and onClick sets the same agreed
        // drawable when the user agrees.
        if (agreedPrivacy) {
            binding.divider.setBackgroundResource(2131231114);
        } else {
            binding.divider.setBackgroundResource(2131230946);
        }

        // The close image is hidden only when source is exactly "splash"; a null, empty or any
        // other source shows it.
        if (StringUtils.isEmpty(source) || !source.equals("splash")) {
            binding.closeImage.setVisibility(View.VISIBLE);
        } else {
            binding.closeImage.setVisibility(View.GONE);
        }
    }

    /*点击监听器*/
    public final void bindClickListeners() {
        binding.leftLayout.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.middleLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.rightLayout.setOnClickListener(this);
        binding.divider.setOnClickListener(this);
        binding.primaryText.setOnClickListener(this);
        binding.secondaryText.setOnClickListener(this);
    }

    /*登录方式发生变化*/
    private void onLoginStatusChanged(Integer loginType) {
        updateSourceVisibility(loginType);
    }

    public final void updateSourceVisibility(int loginType) {
        // The loginType argument is not used. On each LastLoginTypeViewModel update, visibility is
        // reapplied by its own rule: the close image is shown only for "profile" or "invite", so a
        // "splash" source hides it.
        if (StringUtils.isEmpty(source) || (!source.equals("profile") && !source.equals("invite"))) {
            binding.closeImage.setVisibility(View.GONE);
        } else {
            binding.closeImage.setVisibility(View.VISIBLE);
        }
    }

    /*处理事件 点击方法 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297342:
                WebViewActivity.start(activity, "http://www.app.example/privacy_policy.html");
                break;
            case 2131297345:
                WebViewActivity.start(activity, "http://www.app.example/service_policy.html");
                break;
            // Both views record agreement in the field and in MMKV, so the choice persists beyond
            // this screen.
            case 2131296821:
            case 2131297399:
                agreedPrivacy = true;
                binding.divider.setBackgroundResource(2131231114);
                MMKV.defaultMMKV().encode("agreePrivacy", true);
                break;
            case 2131296634:
                activity.finish();
                break;
            // Each login branch first stores its loginType, because the eventual LoginEvent may
            // come back after a device token request rather than directly from the helper.
            case 2131296542:
                loginType = 10;
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                // When StringUtils.isEmpty accepts the current token, createDeviceToken is called first instead of
                // starting the login.
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                } else {
                    QqWechatLoginHelper.create(activity).login();
                }
                break;
            case 2131296551:
                loginType = 4;
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                } else {
                    loginActivity.startAuth();
                }
                break;
            case 2131296794:
                showGuestDialog();
                break;
            // Only this branch shows loading before starting, so loading is later cleared by a
            // LoginEvent with status 0, 2, 3, 4 or 5 (for status 5 only on the guest path).
            case 2131296553:
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                showLoading();
                loginType = 1;
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                } else {
                    OneKeyLoginHelper.getInstance().start();
                }

                break;
        }
    }

    // 游客模式
    public final void showGuestDialog() {
        // The dialog and its listener are built once; later calls reuse the same instance.
        if (null == guestDialog) {
            guestDialog = new OneBtnDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("data", new ItemInfo(getString(2131755158), getString(2131755157), "\u77e5\u9053\u4e86", false));
            guestDialog.setArguments(arguments);
            guestDialog.setListener(new OneBtnDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    EventTracker.onEvent("ttzb_guest_ok_cli");
                    guestDialog.dismissAllowingStateLoss();
                    // Guest mode sets loginType to -1. With no token it requests a device token
                    // and continues at status 5 in onLoginEvent; with a token it opens
                    // MainActivity directly.
                    loginType = -1;
                    if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                        showLoading();
                        appViewModel.createDeviceToken();
                    } else {
                        MainActivity.launch(activity);
                    }
                }

                @Override
                public void close() {
                }
            });
        }
        EventTracker.onEvent("ttzb_guest_dialog_show");
        // Dismissing first, when the dialog is already added, keeps the same instance from being
        // shown twice.
        if (guestDialog.isAdded()) {
            guestDialog.dismiss();
        }
        guestDialog.show(activity);
    }

    /*处理EventBus消息*/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Status 1 hands the login to loginByPhone. Statuses 0, 2 and 4 dismiss loading and show a
        // toast. Status 3 records success and closes the page. Status 5 loads user info and then
        // resumes the method in loginType.
        switch (loginEvent.login.getStatus()) {
            case 1:
                appViewModel.loginByPhone(loginEvent.login);
                break;
            case 0:
                dismissLoading();
                showToast(getString(2131755083));
                break;
            case 4:
                dismissLoading();
                // Types 1 and 4 and any unlisted value share one message; only guest (-1) gets its
                // own message.
                if (loginType == 1) {
                    showToast(getString(2131755213));
                } else if (loginType == 4) {
                    showToast(getString(2131755213));
                } else if (loginType == -1) {
                    showToast(getString(2131755155));
                } else {
                    showToast(getString(2131755213));
                }
                break;
            case 3:
                EventTracker.onEvent("ttzb_login_succ");
                appViewModel.loadUserInfo();
                // 记录上次登录方式
                if (loginType == 1) {
                    MMKV.defaultMMKV().encode("lastLoginType", 2);
                } else if (loginType == 4) {
                    MMKV.defaultMMKV().encode("lastLoginType", 1);
                } else if (loginType == 10) {
                    MMKV.defaultMMKV().encode("lastLoginType", 3);
                }
                dismissLoading();
                activity.finish();
                break;
            case 2:
                dismissLoading();
                showToast(getString(2131755213));
                break;
            case 5:
                appViewModel.loadUserInfo();
                // Status 5 continues the pending method: one-key login for 1, startAuth for 4 and
                // MainActivity for guest. For 10 or other values, only user info is loaded.
                if (loginType == 1) {
                    OneKeyLoginHelper.getInstance().start();
                } else if (loginType == 4) {
                    loginActivity.startAuth();
                } else if (loginType == -1) {
                    dismissLoading();
                    MainActivity.launch(activity);
                }
                break;
        }
        // Removing the sticky event after handling keeps it from being delivered again at the next
        // registration in onStart.
        EventBus.getDefault().removeStickyEvent(loginEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here pairs with unregistering in onStop, so events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops delivery before the fragment finishes stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning from a dialog or another activity counts as a
        // fresh page show.
        EventTracker.onEvent("ttzb_login_page_show");
    }
}
