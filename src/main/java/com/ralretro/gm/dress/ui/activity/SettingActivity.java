/*
 * Shows one of several settings-related fragments in a single container and keeps its own list of
 * pushed fragments as a back stack. onCreate picks the first fragment and title from the "data"
 * intent extra, or falls back to SettingFragment. pushFragment adds a fragment and shows it;
 * popFragment removes the top one, shows the one below, and sets the title based on its type. The
 * toolbar back button and the system back key both go through popFragment when two or more
 * fragments are stacked, and the screen closes otherwise. The list lives only in memory: it is
 * cleared in onCreate and filled only when savedInstanceState is null.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.FeedbackFragment;
import com.ralretro.gm.dress.ui.fragment.InviteFragment;
import com.ralretro.gm.dress.ui.fragment.NicknameFragment;
import com.ralretro.gm.dress.ui.fragment.OrderFragment;
import com.ralretro.gm.dress.ui.fragment.SettingFragment;
import com.ralretro.gm.dress.ui.fragment.TeenyCloseFragment;
import com.ralretro.gm.dress.ui.fragment.TeenyClosePwdFragment;
import com.ralretro.gm.dress.ui.fragment.TeenyOpenFragment;
import com.ralretro.gm.dress.ui.fragment.TeenySetPwdFragment;
import com.ralretro.gm.dress.ui.fragment.UserDetailFragment;
import com.ralretro.gm.dress.ui.fragment.UserIntroFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.SettingActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    public SettingActivityBinding binding;
    /**
     * Fragments in push order, with the last element on screen. This list is the only back stack,
     * because the transactions here never call addToBackStack.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The toolbar back arrow always goes to popFragment, which closes the screen when fewer than
     * two fragments remain.
     */
    private void onNavBackClick(View view) {
        popFragment();
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, SettingActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * onCreate matches data against a fixed set of keys. For example, "NICKNAME" opens
     * NicknameFragment with its title, while null, empty or unknown values open SettingFragment.
     */
    public static void startWithData(Context context, String data) {
        try {
            Intent intent = new Intent(context, SettingActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("data", data);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingActivityBinding.inflateDefault(getLayoutInflater());
        setContentView(binding.getRoot());

        fragments.clear();
        if (savedInstanceState == null) {
            String data = getIntent().getStringExtra("data");
            // Each matched branch sets a title before pushing, but the SettingFragment fallback
            // sets none. "FEEDBACK2" uses the same title as "FEEDBACK" but creates the fragment
            // with type 1.
            if (!StringUtils.isEmpty(data) && data.equals("USER_DETAIL")) {
                setTitle(getString(2131755914));
                pushFragment(UserDetailFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("FEEDBACK")) {
                setTitle(getString(2131755139));
                pushFragment(FeedbackFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("FEEDBACK2")) {
                setTitle(getString(2131755139));
                pushFragment(FeedbackFragment.newInstanceWithType(1));
            } else if (!StringUtils.isEmpty(data) && data.equals("NICKNAME")) {
                setTitle(getString(2131755355));
                pushFragment(NicknameFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("TEENY_OPEN")) {
                setTitle(getString(2131755780));
                pushFragment(TeenyOpenFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("TEENY_SET_PWD")) {
                setTitle(getString(2131755783));
                pushFragment(TeenySetPwdFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("TEENY_CLOSE")) {
                setTitle(getString(2131755780));
                pushFragment(TeenyCloseFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("TEENY_CLOSE_PWD")) {
                setTitle(getString(2131755781));
                pushFragment(TeenyClosePwdFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("USER_INTRO")) {
                setTitle(getString(2131755915));
                pushFragment(UserIntroFragment.newInstance());
            } else if (!StringUtils.isEmpty(data) && data.equals("ORDER")) {
                setTitle(getString(2131755349));
                pushFragment(OrderFragment.newInstance());
            } else {
                pushFragment(SettingFragment.newInstance());
            }
        }

        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        com.gyf.immersionbar.ImmersionBar immersionBarHelper = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.navigationBarColor(2131099730);
        immersionBarHelper.init();
    }

    @Override
    public void onBackPressed() {
        // With at least two fragments, the top one is popped. Otherwise the default back behavior
        // finishes the activity.
        if (CollectionUtils.isNotEmpty(fragments) && fragments.size() >= 2) {
            popFragment();
        } else {
            super.onBackPressed();
        }
    }

    public final void initListeners() {
        binding.toolbar.setNavigationOnClickListener(view -> onNavBackClick(view));
    }

    /**
     * replace keeps only the newest fragment attached. Older instances stay in the list so
     * popFragment can reattach them. commitAllowingStateLoss lets a push go through even after
     * state has been saved.
     */
    public void pushFragment(Fragment fragment) {
        fragments.add(fragment);

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(com.google.android.material.R.id.container, fragment);
        fragmentManager.commitAllowingStateLoss();
    }

    /**
     * Example: with [SettingFragment, NicknameFragment], it removes NicknameFragment, shows
     * SettingFragment and sets its title. If the fragment revealed is TeenyCloseFragment, the
     * activity finishes instead. OrderFragment and UserIntroFragment have no branch, so the title
     * stays as it was.
     */
    public final void popFragment() {
        if (CollectionUtils.isNotEmpty(fragments) && fragments.size() >= 2) {
            fragments.remove(fragments.size() - 1);
            Fragment fragment = fragments.get(fragments.size() - 1);

            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.replace(com.google.android.material.R.id.container, fragment);
            fragmentManager.commitAllowingStateLoss();

            if (fragment instanceof SettingFragment) {
                setTitle(getString(2131755504));
            } else if (fragment instanceof FeedbackFragment) {
                setTitle(getString(2131755139));
            } else if (fragment instanceof UserDetailFragment) {
                setTitle(getString(2131755914));
            } else if (fragment instanceof InviteFragment) {
                setTitle(getString(2131755203));
            } else if (fragment instanceof NicknameFragment) {
                setTitle(getString(2131755355));
            } else if (fragment instanceof TeenyOpenFragment) {
                setTitle(getString(2131755780));
            } else if (fragment instanceof TeenySetPwdFragment) {
                setTitle(getString(2131755783));
            } else if (fragment instanceof TeenyCloseFragment) {
                finish();
            } else if (fragment instanceof TeenyClosePwdFragment) {
                setTitle(getString(2131755781));
            }
        } else {
            finish();
        }
    }

    @Override
    public void showTeenyIfNeeded() {
        // Does nothing on this screen.
    }

    /**
     * Writes to the tvTitle view in the binding. Because it takes a String, it overloads
     * Activity.setTitle(CharSequence) rather than overriding it.
     */
    public void setTitle(String text) {
        binding.tvTitle.setText(text);
    }
}
