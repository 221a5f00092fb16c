/*
 * Hosts ProfileFragment in a single-frame layout.
 */
package com.ralretro.gm.dress.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.ProfileFragment;

import app.ui.binding.SingleFrameBinding;

public class ProfileActivity extends BaseActivity {

    public SingleFrameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SingleFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding it only on a fresh start avoids a second copy. commitAllowingStateLoss lets the
        // commit go ahead even if state has already been saved.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(com.google.android.material.R.id.container, ProfileFragment.newInstance());
            transaction.commitAllowingStateLoss();
        }
    }
}
