/*
 * Hosts a WebViewFragment that loads a URL taken from the launch intent, with an optional back
 * image shown over it. Both start methods put the "url" extra; startWithBack also puts "showBack"
 * as a string, which onCreate parses and which otherwise defaults to true. The system back key and
 * the back image both go through fragment.goBackOrFinish when a fragment is present, and otherwise
 * finish the activity. onResume picks its status bar setup from the same showBack flag.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.ContainerImageBinding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.WebViewFragment;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    public ContainerImageBinding binding;
    public WebViewFragment fragment;
    /**
     * Stays true unless a non-empty "showBack" extra says otherwise.
     */
    public boolean showBack = true;

    /**
     * Same launch rules as startWithBack, but without a "showBack" extra, so the back image is
     * shown.
     */
    public static void start(Context context, String url) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public static void startWithBack(Context context, String url, boolean showBack) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("url", url);
            // The flag is stored as the string "true" or "false" because onCreate reads it with
            // getStringExtra, which would return null for a boolean extra.
            intent.putExtra("showBack", String.valueOf(showBack));
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // fragment can be null after recreation if findFragmentById found nothing in the
        // container.
        if (fragment != null) {
            fragment.goBackOrFinish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the back image are handled here; other views passed to this listener are
        // ignored.
        if (v.getId() == R.id.image_view) {
            if (fragment != null) {
                fragment.goBackOrFinish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContainerImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fragment is added only on a fresh start. After recreation, the restored fragment
        // is looked up again, and the extras are read every time.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("showBack"))) {
            // Boolean.valueOf gives true only for "true" in any letter case, so any other
            // non-empty value, e.g. "yes", hides the back image.
            showBack = Boolean.valueOf(getIntent().getStringExtra("showBack"));
        }
        if (savedInstanceState == null) {
            fragment = WebViewFragment.newInstance(getIntent().getStringExtra("url"));
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(com.google.android.material.R.id.container, fragment);
            // commitAllowingStateLoss lets the transaction go through even after state is saved,
            // at the cost of the add not being kept in saved state.
            transaction.commitAllowingStateLoss();
        } else {
            // Returns null if no fragment sits in the container, which the back handlers allow
            // for.
            fragment = (WebViewFragment) getSupportFragmentManager()
                    .findFragmentById(com.google.android.material.R.id.container);
        }
        if (showBack) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setOnClickListener(this);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar setup differs by mode. Without the back image, only the statusBarColor and init calls are
        // made.
        if (showBack) {
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.fitsSystemWindows(true);
            statusBar.statusBarColor(2131099969);
            statusBar.navigationBarColor(2131099728);
            statusBar.init();
        } else {
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarColor(2131099969);
            statusBar.init();
        }

    }
}
