/*
 * Shows the store as swipeable pages of store groups under a tab bar, with coin and diamond
 * balances and buttons that open goods and sign-in. Groups are reloaded from StoreViewModel on
 * each resume, and the observer hands them to the pager adapter, whose data change makes
 * TabLayoutMediator rebuild the tabs. The view model's selected group id holds the pager position:
 * onPageSelected sets it, and applyTabView reads it to pick the selected or unselected custom tab
 * view. Two appViewModel sources both write the same two balance labels.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.SignInDialog;

import com.blankj.utilcode.util.LogUtils;
import app.ui.binding.TabsWithLabelsBinding;
import app.ui.adapter.StoreGroupPagerAdapter;
import app.viewmodel.StoreViewModel;
import app.network.secure.EventTracker;

import java.util.List;

public class StoreFragment extends BaseFragment {

    public static final String TAG = StoreFragment.class.getSimpleName();

    public StoreViewModel viewModel;

    public TabsWithLabelsBinding binding;

    public StoreGroupPagerAdapter pagerAdapter;
    /**
     * Null for newInstance; set from the arguments when built with newInstanceWithAuthor, and
     * passed on to the pager adapter.
     */
    public Author author;

    public static StoreFragment newInstance() {
        StoreFragment fragment = new StoreFragment();
        return fragment;
    }

    public static StoreFragment newInstanceWithAuthor(Author data) {

        Bundle args = new Bundle();
        args.putSerializable("data", data);
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getActivityViewModel(StoreViewModel.class);
        if (getArguments() != null) {
            author = (Author) getArguments().getSerializable("data");
        }
        // The pager is set up before the observers, so the adapter exists when groups arrive and
        // showGroups can use it.
        setupViewPager();
        viewModel.getStoreGroupResult().observe(getViewLifecycleOwner(), storeGroupRs -> {
            onGroupsLoaded(storeGroupRs);
        });
        // The user result and the current user both update the same balance labels, so whichever
        // arrives last is shown.
        appViewModel.getUserResult().observe(getViewLifecycleOwner(), baseEntity -> {
            onBalanceResult(baseEntity);
        });

        appViewModel.getCurrentUser().observe(getViewLifecycleOwner(), user -> {
            updateBalance(user);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabsWithLabelsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The next view's pager gets a new adapter, which takes the pages back from the saved state.
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadStoreGroups();
    }

    /**
     * Resets every tab to its unselected view, then replaces the one at selectedIndex; with 4 tabs
     * and index 2, tabs 0, 1 and 3 get unselected views and tab 2 gets the selected one. Each
     * custom view is cleared before the new one is set.
     */
    public final void updateTabViews(int selectedIndex) {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tabs.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(null);
                tabAt.setCustomView(pagerAdapter.createUnselectedTab(i));
            }
        }
        TabLayout.Tab tabAt = binding.tabs.getTabAt(selectedIndex);
        if (tabAt != null) {
            tabAt.setCustomView(null);
            tabAt.setCustomView(pagerAdapter.createSelectedTab(selectedIndex));
        }
    }

    public final void setupViewPager() {
        // The adapter is created once per view and takes the author from the arguments.
        // newInstance leaves the author null.
        if (pagerAdapter == null) {
            pagerAdapter = new StoreGroupPagerAdapter(this);
            pagerAdapter.setAuthor(author);
            binding.pager.setAdapter(pagerAdapter);
        }
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.eTag(TAG, "onPageSelected: " + position);
                // The position is stored as the selected group id, which applyTabView compares
                // with tab positions.
                viewModel.setSelectedGroupId(position);
                updateTabViews(position);
            }
        });
        // autoRefresh is true, so the tabs are rebuilt through applyTabView when the adapter's
        // data changes; smoothScroll is false, so tapping a tab jumps straight to its page.
        new TabLayoutMediator(binding.tabs, binding.pager, true, false, (tab, position) -> {
            applyTabView(tab, position);
        }).attach();

        binding.rightPanel.setOnClickListener(this::onGoodsClick);
        binding.leftPanel.setOnClickListener(this::onSignInClick);
    }

    private void applyTabView(TabLayout.Tab tab, int position) {
        if (viewModel.getSelectedGroupId() == position) {
            tab.setCustomView(pagerAdapter.createSelectedTab(position));
        } else {
            tab.setCustomView(pagerAdapter.createUnselectedTab(position));
        }
    }

    private void onGoodsClick(View v) {
        GoodsActivity.start(activity);
    }

    private void onSignInClick(View v) {
        EventTracker.onEvent("ttzb_main_sign_btn_cli");
        new SignInDialog().show(activity);
    }

    private void onGroupsLoaded(DataResult<List<StoreGroup>> dataResult) {
        if (dataResult == null || dataResult.getRetCd() != 0) {
            return;
        }
        showGroups(dataResult.getResult());
    }

    public final void showGroups(List<StoreGroup> groups) {
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void updateBalance(User user) {
        if (user == null) {
            return;
        }
        binding.labelOne.setText(String.valueOf(user.getCoinCount()));
        binding.labelTwo.setText(String.valueOf(user.getDiamondCount()));
    }

    public final void onBalanceResult(DataResult<User> rs) {
        // Only success code 0 with a non-null user updates the labels; any other result leaves
        // them unchanged.
        if (rs.getRetCd() == 0 && rs.getResult() != null) {
            binding.labelOne.setText(String.valueOf(rs.getResult().getCoinCount()));
            binding.labelTwo.setText(String.valueOf(rs.getResult().getDiamondCount()));
        }

    }
}
