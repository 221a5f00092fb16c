/*
 * Hosts LuckyWheelFragment in a screen that slides up from the bottom when it opens and slides
 * back down when it finishes.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.LuckyWheelFragment;

public class LuckyWheelActivity extends BaseActivity {
    public static void launch(Context context) {
        // Any exception from building or starting the intent is swallowed, so callers never see an
        // error.
        try {
            Intent intent = new Intent(context, LuckyWheelActivity.class);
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
        setContentView(2131493033);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, LuckyWheelFragment.newInstance());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the slide-in animation set in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
    }
}
