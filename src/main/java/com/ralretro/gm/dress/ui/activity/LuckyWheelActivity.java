package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import b.m.a.n;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.LuckyWheelFragment;

/**
 * Hosts LuckyWheelFragment with custom enter and exit animations.
 */
public class LuckyWheelActivity extends BaseActivity {
    public static void launch(Context context) {
        // Any failure to start is swallowed, so the caller gets no signal.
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
        overridePendingTransition(2130772026, 2130772014);
        // The fragment is added only on first creation; recreation restores it.
        if (savedInstanceState == null) {
            n transaction = getSupportFragmentManager().i();
            transaction.q(R.id.container, LuckyWheelFragment.newInstance());
            transaction.k();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation must follow super.finish() to apply.
        overridePendingTransition(2130772014, 2130772025);
    }
}
