/*
 * Shows a screen with two actions that back cannot leave: one panel opens SettingActivity with
 * "TEENY_CLOSE", and the button finishes every activity through ActivityUtils.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.ui.binding.ButtonPanelBinding;

public class TeenyActivity extends BaseActivity {

    public ButtonPanelBinding binding;

    private void onCloseClick(View view) {
        SettingActivity.startWithData(TeenyActivity.this, "TEENY_CLOSE");
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, TeenyActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ButtonPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.leftPanel.setOnClickListener(this::onCloseClick);
        // Closes the whole activity stack, not only this screen.
        binding.button.setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    /**
     * Left empty so the base class hook does nothing on this screen.
     */
    @Override
    public void showTeenyIfNeeded() {
    }

    // Back navigation is blocked on this screen
    @Override
    public void onBackPressed() {

    }
}
