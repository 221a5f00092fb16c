/*
 * Lists the user's painting works in a ViewPager2 with page types 1 and 2, linked to a TabLayout.
 * TabLayoutMediator creates the tabs and gives each one a normal custom view through configureTab.
 * A page-change callback then rebuilds every tab's view, so the selected position gets the
 * adapter's selected variant and the others get the normal one.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.MineTabDetail;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import app.ui.binding.TabPagerBinding;
import app.ui.adapter.PaintingWorkPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;

public class PaintingWorkListActivity extends BaseActivity {

    /**
     * Created and set on the pager before the mediator attaches, because TabLayoutMediator.attach
     * throws if the ViewPager2 has no adapter.
     */
    public PaintingWorkPagerAdapter pagerAdapter;

    public TabPagerBinding binding;

    /**
     * Only positions below MineTabDetail.userTabList().size() get a custom view; any other tab
     * keeps the default look.
     */
    private void configureTab(TabLayout.Tab tab, int pos) {
        if (MineTabDetail.userTabList().size() > pos) {
            tab.setCustomView(pagerAdapter.createTabView(pos));
        }
    }

    private void onBackClick(View view) {
        this.finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PaintingWorkListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (pagerAdapter == null) {
            pagerAdapter = new PaintingWorkPagerAdapter(this);
            binding.pager.setAdapter(pagerAdapter);
        }
        // Set after the adapter is attached, so notifyDataSetChanged is needed before the pager
        // shows the two types.
        pagerAdapter.setPageTypes(new int[] {1, 2});
        pagerAdapter.notifyDataSetChanged();
        // The true flags are autoRefresh and smoothScroll. With autoRefresh, a later adapter data
        // change rebuilds the tabs and calls configureTab again.
        TabLayoutMediator layoutMediator = new TabLayoutMediator(binding.tabLayout, binding.pager,
                true,
                true,
                (tab, position) -> configureTab(tab, position));

        layoutMediator.attach();
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshTabs(position);
            }
        });
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.statusBarColor(R.color.white);
        immersionBarHelper.navigationBarColor(R.color.color_f4);
        immersionBarHelper.init();
    }

    /**
     * Each tab's view is cleared, then recreated. For example, with two tabs and position 1, tab 0
     * gets createTabView(0) and tab 1 gets createSelectedTabView(1).
     */
    public final void refreshTabs(int position) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                if (position == i) {
                    tab.setCustomView(pagerAdapter.createSelectedTabView(position));
                } else {
                    tab.setCustomView(pagerAdapter.createTabView(i));
                }
            }
        }
    }
}
