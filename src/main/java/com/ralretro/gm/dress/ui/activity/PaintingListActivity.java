/*
 * Hosts PaintingListFragment under a toolbar whose navigation button closes the screen. onResume
 * restyles the system bars each time the screen returns to the foreground.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.FrameToolbarBinding;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.PaintingListFragment;

import com.gyf.immersionbar.ImmersionBar;

public class PaintingListActivity extends BaseActivity {

    public FrameToolbarBinding binding;

    private void onBackClick(View view) {
        this.finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PaintingListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The fragment is added only on a fresh create. After recreation the fragment manager
        // restores the existing one, and replacing it here would discard the restored instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(com.google.android.material.R.id.container, PaintingListFragment.newInstance());
            // commitAllowingStateLoss does not throw if the state was already saved, but the
            // transaction may then be lost.
            transaction.commitAllowingStateLoss();
        }

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.statusBarColor(R.color.white);
        // Unlike the fill screen, the navigation bar uses color_f4 here.
        immersionBarHelper.navigationBarColor(R.color.color_f4);
        immersionBarHelper.init();
    }

}
