package com.ralretro.gm.dress;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.Utils;
import com.huawei.hms.analytics.HiAnalytics;

/**
 * The application. Its ViewModelStore holds the app-wide view models that BaseActivity's
 * getAppViewModel shares between screens.
 */
public class DressApplication extends Application implements ViewModelStoreOwner {
    private final ViewModelStore appViewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.getApp() and the MMKV store built on it are read before consent.
        Utils.init(this);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    /**
     * Starts what collects device data, once the user has agreed to the privacy policy.
     */
    public void initAfterPrivacyAgreed() {
        HiAnalytics.getInstance(this);
    }
}
