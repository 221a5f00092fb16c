/*
 * Shows the splash fragment, then decides on every resume whether to continue straight to the main
 * screen or ask for privacy consent first. If the "agreePrivacy" flag in MMKV is set, it requests
 * the current user and, after a one-second delay on a cached worker thread, calls navigateToMain.
 * Otherwise a PrivacyDialog either records consent and continues, or ends the process. A sticky
 * LoginEvent subscriber on the main thread also hides progress and navigates for statuses 4 and 5.
 * Either navigation path goes through navigateToMain.
 */
package com.ralretro.gm.dress.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.DressApplication;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.SplashFragment;
import com.ralretro.gm.dress.ui.view.PrivacyDialog;

import app.ui.binding.SimpleFrameBinding;
import app.dress.event.LoginEvent;
import dress.lib.app.shared.manager.EventRegistrar;
import app.manager.UserManager;
import app.network.secure.EventTracker;
import app.viewmodel.UserViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {
    public SimpleFrameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores it itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.replace(com.google.android.material.R.id.container, SplashFragment.newInstance());
            ft.commitAllowingStateLoss();
        }

        // Registration is what lets onLoginEvent receive events.
        EventRegistrar.getInstance().register(this);
    }

    @Override
    public void showTeenyIfNeeded() {
    }

    /**
     * With EventBus, sticky means a LoginEvent posted before this activity registered is still
     * delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginEvent(LoginEvent event) {
        switch (event.login.getStatus()) {
            case 4:
                dismissProgress();
                navigateToMain();
                break;
            case 5:
                appViewModel.getCurrentUser();
                dismissProgress();
                navigateToMain();
                break;
        }
        // The sticky event is removed whatever its status, so it is not redelivered later, for
        // example after recreation. Statuses other than 4 and 5 are dropped without navigating.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static void proceedToMain(SplashActivity a) {
        a.navigateToMain();
    }

    public static void runLoginSetup(SplashActivity a) {
        a.showProgress();
    }

    public static UserViewModel getPresenter(SplashActivity a) {
        return a.appViewModel;
    }

    /**
     * Returns the same view model as getPresenter.
     */
    public static UserViewModel getAuthPresenter(SplashActivity a) {
        return a.appViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar.with(this)
                .statusBarColor(2131099969)
                .init();

        // decodeBool yields false when the key was never written, so a first launch takes the
        // dialog branch.
        final MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv.decodeBool("agreePrivacy")) {
            appViewModel.getCurrentUser();
            // Navigation happens after 1000 ms, called from doInBackground on the worker thread;
            // the success and failure callbacks do nothing.
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    proceedToMain(SplashActivity.this);
                    return null;
                }

                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onFail(Throwable l) {

                }
            }, 1000, TimeUnit.MILLISECONDS);
        } else {
            final PrivacyDialog dialog = new PrivacyDialog();
            dialog.setListener(new PrivacyDialog.PrivacyListener() {

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    EventTracker.onEvent("ttzb_ua_agree_cli");
                    // Stored before the application's deferred init, so later resumes skip the
                    // dialog.
                    mmkv.encode("agreePrivacy", true);

                    final DressApplication app = (DressApplication) getApplication();
                    app.initAfterPrivacyAgreed();

                    // StringUtils.isEmpty counts a null token as empty, so no stored token means
                    // not logged in.
                    final boolean isLogin = !StringUtils.isEmpty(UserManager.getInstance().getToken());
                    if (!isLogin) {
                        // Progress is dismissed only in onLoginEvent, so it stays visible until a
                        // LoginEvent with status 4 or 5 arrives.
                        runLoginSetup(SplashActivity.this);
                        getPresenter(SplashActivity.this).createDeviceToken();
                    } else {
                        getAuthPresenter(SplashActivity.this).getCurrentUser();
                        proceedToMain(SplashActivity.this);
                    }
                }

                @Override
                public void onCancel() {
                    EventTracker.onEvent("ttzb_ua_cancel_cli");
                    // The flag stays unset, so the dialog shows again on the next launch.
                    System.exit(0);
                }
            });
            EventTracker.onEvent("ttzb_ua_dia_show");
            dialog.show(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final void navigateToMain() {
        // showGuide is only ever set to true here, never cleared.
        if (UserManager.getInstance().isNewUser()) {
            MMKV.defaultMMKV().encode("showGuide", true);
        }
        MainActivity.launch(this);
    }
}
