/*
 * Shows one blog group as a two-column staggered grid, paged by cursor through the BlogViewModel
 * shared with the activity. Page results come as a map keyed by group type: the fragment handles
 * only its own entry, sets it to null and posts the map again so it is not handled twice.
 * Pull-to-refresh resets the cursor and sets refreshing, and the next successful page then
 * replaces the list. It has no item action or follow handling; the adapter is only told which
 * group type it shows.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BlogRefreshView;

import app.ui.binding.RefreshListBinding;
import app.ui.adapter.BlogAdapter;
import app.viewmodel.BlogViewModel;
import app.widget.refresh.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlogGridFragment extends BaseFragment {

    public RefreshListBinding binding;
    public BlogViewModel viewModel;
    public BlogAdapter adapter;
    public BlogGroup group;
    /**
     * Next-page cursor: 0 for the first page, then the cursor from the last successful PageResult.
     */
    public int cursorId = 0;
    /**
     * Holds every page loaded so far and is kept across view recreation; it is cleared only by the
     * first success after a refresh.
     */
    public List<Blog> blogs = new ArrayList<>();
    public boolean isLast = false;
    public boolean refreshing = false;

    public static BlogGridFragment newInstance(BlogGroup group) {
        BlogGridFragment fragment = new BlogGridFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the next successful page as a replacement, so handlePageResult clears the old blogs
     * before adding it.
     */
    public final void loadFirstPage() {
        cursorId = 0;
        refreshing = true;
        viewModel.loadBlogPage(group.getType(), cursorId);
    }

    /**
     * Returns at once when this group's entry is null, which covers other groups' updates and the
     * repost this method makes itself.
     */
    public final void handlePageResult(HashMap<Integer, DataResult<PageResult<List<Blog>>>> map) {
        DataResult<PageResult<List<Blog>>> dataResult = map.get(group.getType());
        if (dataResult == null) {
             return;
        }

        // The adapter and listeners are set up on the first non-null result for each view of this group.
        if (adapter == null || binding.recyclerView.getAdapter() == null) {
            adapter = new BlogAdapter(activity);
            // Two vertical spans give the two-column grid; staggered layout lets items of
            // different heights sit side by side.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // The group type is set before the adapter is attached to the view.
            adapter.setBlogGroupType(group.getType());
            binding.recyclerView.setAdapter(adapter);

            binding.refreshLayout.setOnRefreshListener(new RefreshListener() {
                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    if (!isLast) {
                        viewModel.loadBlogPage(group.getType(), cursorId);
                    }
                }

                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    loadFirstPage();
                }
            });
        }

        // On failure only a toast is shown; the cursor, isLast and refreshing keep their values,
        // so the same page is requested again next time.
        if (dataResult.getRetCd() == 0 && dataResult.getResult().getResult() != null) {
            if (refreshing) {
                blogs.clear();
                refreshing = false;
            }
            blogs.addAll(dataResult.getResult().getResult());
            isLast = dataResult.getResult().isLast();
            cursorId = dataResult.getResult().getCursorId();
            binding.refreshLayout.setEnableLoadmore(!isLast);
        } else {
            showToast("当前网络环境不佳，请稍后刷新~");
        }
        // Mark this group's result as consumed
        map.put(group.getType(), null);
        // Posting the map with this entry set to null stops the result from being handled again,
        // including when a new view observes.
        viewModel.getBlogsByPageData().setValue(map);


        binding.refreshLayout.finishRefreshing();
        binding.refreshLayout.finishLoadmore();
        adapter.setBlogs(blogs);
        adapter.notifyDataSetChanged();



        // The empty layout shows whenever no blog has been loaded, including after a failed first
        // request.
        if (blogs.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRootLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        group = (BlogGroup) getArguments().getSerializable("data");

        viewModel = getActivityViewModel(BlogViewModel.class);
        viewModel.getBlogsByPageData().observe(getViewLifecycleOwner(), data -> handlePageResult(data));

        // A new fragment starts from cursor 0. A recreated view asks again with whatever cursor is
        // stored, and the result is appended unless a refresh is pending.
        viewModel.loadBlogPage(group.getType(), cursorId);

        BlogRefreshView blogRefreshView = new BlogRefreshView(activity);
        blogRefreshView.setTextColor(getResources().getColor(2131099729));
        binding.refreshLayout.setHeaderView(blogRefreshView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
