/*
 * Hosts WallPaperFragment in the container view and passes it the wallPath, avatarPath and data
 * extras taken from the launch intent.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.WallPaperFragment;

import app.ui.binding.RootFrameBinding;

import java.util.HashMap;

public class WallPaperActivity extends BaseActivity {

    public String wallPath;
    public String avatarPath;
    public HashMap data;
    public RootFrameBinding binding;

    /**
     * The data map goes in as a serializable extra, so its keys and values must also be
     * serializable for the launch to work. Any launch error is swallowed.
     */
    public static void start(Context context, String wallPath, String avatarPath, HashMap data) {
        try {
            Intent starter = new Intent(context, WallPaperActivity.class);
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            starter.putExtra("wallPath", wallPath);
            starter.putExtra("avatarPath", avatarPath);
            starter.putExtra("data", data);
            context.startActivity(starter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RootFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            wallPath = intent.getStringExtra("wallPath");
            avatarPath = intent.getStringExtra("avatarPath");
            data = (HashMap) intent.getSerializableExtra("data");
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        // commitAllowingStateLoss avoids an exception if the state has already been saved.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(com.google.android.material.R.id.container, WallPaperFragment.newInstance(wallPath, avatarPath, data));
            transaction.commitAllowingStateLoss();
        }
    }
}
