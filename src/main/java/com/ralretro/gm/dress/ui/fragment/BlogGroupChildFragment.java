/*
 * Shows the child groups of one blog group as tabs over a ViewPager2. The group comes from the
 * arguments in onCreate, and the pager and tab strip are set up in onActivityCreated only when the
 * group has children. On each page change the pager adapter is told the new position and every
 * tab's custom view is rebuilt, so the selected tab shows the tab view and the rest show title
 * views. The pager adapter belongs to the current view and is dropped in onDestroyView.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.core.main.shared.databinding.BlogGroupChildBinding;
import app.ui.adapter.BlogGroupTabAdapter;

public class BlogGroupChildFragment extends BaseFragment {

    public BlogGroup group;

    public BlogGroupChildBinding binding;
    /**
     * Set to null in onDestroyView, so a recreated view builds and attaches a new adapter.
     */
    public BlogGroupTabAdapter pagerAdapter;

    public static BlogGroupChildFragment newInstance(BlogGroup group) {
        BlogGroupChildFragment fragment = new BlogGroupChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the group stays null and onActivityCreated sets up nothing.
        if (getArguments() != null) {
            group = (BlogGroup) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BlogGroupChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The next view's pager gets a new adapter, which takes the pages back from the saved state.
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (group != null) {
            if (group.isHasChildren()) {
                // The adapter is created once per view, but its groups are replaced and redrawn on
                // every pass.
                if (pagerAdapter == null) {
                    pagerAdapter = new BlogGroupTabAdapter(getChildFragmentManager(),
                        getLifecycle(), activity);
                    binding.viewPager.setAdapter(pagerAdapter);
                }
                pagerAdapter.setGroups(group.getChildren());
                pagerAdapter.notifyDataSetChanged();

                // autoRefresh is true, so the tabs are rebuilt whenever the adapter data changes;
                // the tab views come from configureTab.
                TabLayoutMediator myTabOneLineWithIcon = new TabLayoutMediator(
                    binding.tabLayout, binding.viewPager,true, true, (tab, i) -> configureTab(tab, i));

                myTabOneLineWithIcon.attach();

                // The selected tab's look is changed only here, on page changes, not when tabs are
                // first made.
                binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        pagerAdapter.onPageSelected(position);
                        updateTabViews(position);
                    }
                });
            }

        }
    }

    /**
     * Clears each tab's custom view first, then sets the tab view on the selected index and title
     * views on all other tabs; tabs that return null are skipped.
     */
    public final void updateTabViews(int selectedIndex) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt == null) {
                continue;
            }
            tabAt.setCustomView(null);
            if (selectedIndex == i) {
                tabAt.setCustomView(pagerAdapter.createTabView(selectedIndex));
            } else {
                tabAt.setCustomView(pagerAdapter.createTitleView(i));
            }
        }

    }

    /**
     * Every tab starts with a title view. Positions at or past the number of children get no
     * custom view.
     */
    private void configureTab(TabLayout.Tab tab, int position){
        if (group.getChildren().size() > position) {
            tab.setCustomView(pagerAdapter.createTitleView(position));

        }

    }
}
