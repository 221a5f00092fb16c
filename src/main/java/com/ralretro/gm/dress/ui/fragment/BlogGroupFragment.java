/*
 * Top-level blog screen: loads the list of blog groups through the activity's BlogViewModel and
 * shows one pager page and one tab per group. While loading, the loading state blocks repeat
 * requests; on failure a panel is shown that retries when tapped. Header icons open the add-post
 * screen, a rank web page and the social screen. A stored flag keeps the add tip visible until the
 * add icon is first tapped. The selected tab index is kept in the fragment, so tabs rebuilt for a
 * new view mark the same tab as selected.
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
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.AddBlogActivity;
import com.ralretro.gm.dress.ui.activity.SocialActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.binding.HomeTabsBinding;
import app.ui.adapter.BlogGroupPagerAdapter;
import app.viewmodel.BlogViewModel;
import app.network.secure.EventTracker;

import java.util.List;

public class BlogGroupFragment extends BaseFragment {

    /**
     * True from a request until its result arrives; onRetryClick sends no new request while it is
     * set.
     */
    public boolean loading = false;
    public HomeTabsBinding binding;
    public BlogViewModel viewModel;
    public BlogGroupPagerAdapter pagerAdapter;
    /**
     * Updated on every page change and kept across view recreation; configureTab uses it to give
     * the selected tab its tab view.
     */
    public int selectedIndex;

    public static BlogGroupFragment newInstance() {
        BlogGroupFragment fragment = new BlogGroupFragment();
        return fragment;
    }

    /**
     * Runs for each value of the groups LiveData. Success hides the retry panel and loads the
     * groups into the pager; failure shows the panel.
     */
    public final void handleGroupsResult(DataResult<List<BlogGroup>> result) {
        dismissLoading();
        loading = false;
        if (result.isSuccess()) {
            binding.panel.setVisibility(View.GONE);
            if (pagerAdapter == null) {
                pagerAdapter = new BlogGroupPagerAdapter(getChildFragmentManager(),
                    getLifecycle(), activity);
            }
            // The adapter is attached only when the pager does not already hold it; an offscreen
            // limit of 2 keeps up to two pages on each side of the current one alive.
            if (binding.pager.getAdapter() != pagerAdapter) {
                binding.pager.setAdapter(pagerAdapter);
                binding.pager.setOffscreenPageLimit(2);
            }
            pagerAdapter.setGroups(result.getResult());
            pagerAdapter.notifyDataSetChanged();

            // With autoRefresh true, the tabs are rebuilt from the adapter whenever its data
            // changes.
            TabLayoutMediator myTabOneLineWithIcon = new TabLayoutMediator(
                binding.tabs, binding.pager,true, true, (tab, i) -> configureTab(result, tab, i));

            myTabOneLineWithIcon.attach();

            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    pagerAdapter.onPageSelected(position);
                    updateTabViews(position);
                    selectedIndex = position;
                }
            });
        } else {
            binding.panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeTabsBinding.inflate(inflater, container, false);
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
        viewModel  = getActivityViewModel(BlogViewModel.class);
        // The request is sent and loading set before observing, so a value the LiveData already
        // holds is handled at once by handleGroupsResult.
        viewModel.loadBlogGroups();
        loading = true;
        viewModel.getBlogGroupsData().observe(getViewLifecycleOwner(), result -> handleGroupsResult(result));

        binding.panel.setOnClickListener(v -> onRetryClick(v));
        binding.thirdIcon.setOnClickListener(v -> onRankClick(v));
        binding.firstIcon.setOnClickListener(v -> onAddClick(v));
        binding.fourthIcon.setOnClickListener(v -> onSocialClick(v));
        // The flag defaults to true, so the tip shows until onAddClick stores false.
        if (MMKV.defaultMMKV().decodeBool("blogShowAddTip", true)) {
            binding.secondIcon.setVisibility(View.VISIBLE);
        } else {
            binding.secondIcon.setVisibility(View.GONE);
        }

    }

    private void onRetryClick(View v) {
        // A tap while a request is running is ignored, so repeated taps do not stack requests.
        if (!loading) {
            loading = true;
            showLoading();
            viewModel.loadBlogGroups();
        }
    }

    private void onRankClick(View v) {
        WebViewActivity.start(activity, "https://static.app.example/dress/app/index.html#/topic/rank");
    }

    private void onAddClick(View v) {
        EventTracker.onEvent("ttzb_dy_add_cli");
        openAddBlog();
        // Storing false hides the tip now and on later views, since onActivityCreated reads the
        // same key.
        MMKV.defaultMMKV().encode("blogShowAddTip", false);
        binding.secondIcon.setVisibility(View.GONE);
    }

    private void onSocialClick(View v) {
        SocialActivity.start(getContext());
    }

    public final void openAddBlog() {
        AddBlogActivity.launch(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes each tab's custom view first, then gives the selected index the tab view and all
     * others title views; null tabs are skipped.
     */
    public final void updateTabViews(int selectedIndex) {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tabs.getTabAt(i);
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
     * Positions beyond the loaded group list get no custom view; the tab at selectedIndex gets the
     * tab view and the others title views.
     */
    private void configureTab(DataResult<List<BlogGroup>> result, TabLayout.Tab tab, int position){
        if (result.getResult().size() > position) {
            if (position == selectedIndex) {
                tab.setCustomView(pagerAdapter.createTabView(position));
            } else {
                tab.setCustomView(pagerAdapter.createTitleView(position));
            }
        }

    }
}
