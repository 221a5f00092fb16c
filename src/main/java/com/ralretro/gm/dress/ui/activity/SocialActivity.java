/*
 * Shows a SocialFragment in the container, with a back button that finishes the activity.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.SocialFragment;

import app.ui.binding.ActivitySocialBinding;

public class SocialActivity extends BaseActivity {
    public ActivitySocialBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Adds the new-task flag when started from a non-Activity context, which has no task of its
     * own to launch into.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SocialActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySocialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The fragment is added only on first creation. On recreation the FragmentManager restores
        // the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.replace(com.google.android.material.R.id.container, SocialFragment.newInstance());
            fragmentManager.commitAllowingStateLoss();
        }

        binding.ivBack.setOnClickListener(view -> onBackClick(view));
    }
}
