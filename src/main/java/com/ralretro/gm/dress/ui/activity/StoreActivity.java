/*
 * Hosts a StoreFragment under a layout with a back button. The two static launchers build an
 * explicit intent, one of them carrying an Author under "data". onCreate reads that extra and
 * passes it to the fragment factory.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import dress.lib.app.shared.databinding.StoreBinding;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.StoreFragment;

/**
 * 商店页面
 */
public class StoreActivity extends BaseActivity {

    public StoreBinding binding;

    public static void start(Context ctx) {
        try {
            final Intent intent = new Intent(ctx, StoreActivity.class);
            if (!(ctx instanceof Activity)) {
                // Starting an activity from a non-Activity context requires NEW_TASK, or Android
                // throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any exception from starting is swallowed, so a failed launch is silent.
            ctx.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void startWithAuthor(Context ctx, Author author) {
        try {
            final Intent intent = new Intent(ctx, StoreActivity.class);
            intent.putExtra("data", author);

            if (!(ctx instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        if (savedInstanceState == null) {

            // This is null when launched through start(), so StoreFragment.newInstanceWithAuthor
            // receives null.
            final Author author = (Author)getIntent().getSerializableExtra("data");

            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(com.google.android.material.R.id.container, StoreFragment.newInstanceWithAuthor(author));
            ft.commitAllowingStateLoss();
        }

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
