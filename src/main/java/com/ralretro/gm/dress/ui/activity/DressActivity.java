/*
 * Opens the dress editor, whose content is a single DressFragment in the container, set up for a
 * role, a target or a blog response depending on the launch extras. The static launchers differ
 * only in which extras they attach and whether a result is expected, and each one catches
 * exceptions from starting the activity. Back presses go to the fragment while one is held.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.DressFragment;

import app.binding.DressBinding;

public class DressActivity extends BaseActivity {
    /**
     * The new-task flag is added only for non-Activity contexts, as Android requires.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(context, DressActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void launchForResult(Activity context, int requestCode) {
        try {
            Intent intent = new Intent(context, DressActivity.class);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    public static void launchWithResponse(Activity context, int requestCode, BlogDressInfoResponse response) {
        try {
            Intent intent = new Intent(context, DressActivity.class);
            intent.putExtra("data", response);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    public static void launchForTarget(Activity context, int requestCode, long targetGroupId, long targetId) {
        try {
            Intent intent = new Intent(context, DressActivity.class);
            intent.putExtra("targetGroupId", targetGroupId);
            intent.putExtra("targetId", targetId);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    public static void launchForRole(Activity context, int requestCode, long roleId) {
        try {
            Intent intent = new Intent(context, DressActivity.class);
            intent.putExtra("roleId", roleId);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    public DressBinding binding;
    public DressFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DressBinding.inflateDetached(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Absent extras default to -1, which the branch below treats as "no role".
        long targetGroupId = intent.getLongExtra("targetGroupId", -1L);
        long targetId = intent.getLongExtra("targetId", -1L);
        long roleId = intent.getLongExtra("roleId", -1L);
        BlogDressInfoResponse response = (BlogDressInfoResponse) getIntent().getSerializableExtra("data");
        // A role takes priority over everything else. Note that roleId 0 from launchForRole still
        // qualifies, since 0 > -1.
        if (roleId > -1L) {
            fragment = DressFragment.newInstanceForRole(roleId);
        } else if (response == null) {
            // launch and launchForResult reach this branch with both ids at -1, giving
            // newInstanceForTarget(-1, -1).
            fragment = DressFragment.newInstanceForTarget(targetGroupId, targetId);
        } else {
            fragment = DressFragment.newInstanceForBlog(response);
        }
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored one, so the instance built above is dropped and the restored one is looked up
        // instead, which keeps back handling tied to the fragment on screen.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(com.google.android.material.R.id.container, fragment);
            // Commits even if the activity state has already been saved, accepting that this
            // change may be lost on a later restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragment = (DressFragment) getSupportFragmentManager().findFragmentById(com.google.android.material.R.id.container);
        }

        StatHelper.report();
    }

    @Override
    public void onBackPressed() {
        // While a fragment is held, back never finishes the activity here; confirmExit decides
        // what happens.
        if (fragment != null) {
            fragment.confirmExit();
        } else {
            super.onBackPressed();
        }
    }
}
