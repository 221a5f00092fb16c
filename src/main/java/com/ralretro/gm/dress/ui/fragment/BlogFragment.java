/*
 * Shows one blog group as a vertical, cursor-paged list of blogs, backed by a BlogViewModel scoped
 * to the activity. Page results arrive as a map keyed by group type, so several group fragments
 * can share one LiveData: each takes its own entry, sets that entry to null and posts the map
 * again. The adapter and its refresh and item listeners are built on the first result that reaches
 * each new view. Follow results are applied to every loaded blog by the same author. The group
 * must be placed in the arguments by newInstance before onActivityCreated reads it.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BlogRefreshView;

import app.ui.binding.BannerListBinding;
import app.ui.adapter.BlogListAdapter;
import app.viewmodel.BlogViewModel;
import app.network.secure.EventTracker;
import app.widget.refresh.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlogFragment extends BaseFragment implements View.OnClickListener {

    public BannerListBinding binding;
    public BlogViewModel viewModel;
    public BlogListAdapter adapter;
    public BlogGroup group;
    /**
     * Cursor for the next page: 0 asks for the first page, and after each successful page it holds
     * the cursor returned in the PageResult.
     */
    public int cursorId = 0;
    /**
     * Pages are appended here and cleared only when the first successful result after
     * loadFirstPage arrives, so the list outlives the view.
     */
    public List<Blog> blogs = new ArrayList<>();
    public boolean isLast = false;
    /**
     * Set by loadFirstPage; while set, the next successful page replaces the list instead of being
     * appended. A failed result leaves it set, so a later success still clears.
     */
    public boolean refreshing = false;

    public static BlogFragment newInstance(BlogGroup group) {
        BlogFragment fragment = new BlogFragment();
        Bundle bundle = new Bundle();
        // The "data" key is the one onActivityCreated reads the group back from.
        bundle.putSerializable("data", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initView() {
    }

    /**
     * Setting refreshing before the request is what makes handlePageResult drop the old blogs when
     * the fresh first page arrives.
     */
    public final void loadFirstPage() {
        cursorId = 0;
        refreshing = true;
        viewModel.loadBlogPage(group.getType(), cursorId);
    }

    /**
     * A null entry means there is nothing new for this group. That includes the null this method
     * writes back, which is why posting the map again returns here at once instead of looping.
     */
    public final void handlePageResult(HashMap<Integer, DataResult<PageResult<List<Blog>>>> map) {
        DataResult<PageResult<List<Blog>>> dataResult = map.get(group.getType());
        if (dataResult == null) {
            return;
        }


        // onCreateView sets the adapter to null, so each new view gets a fresh adapter, layout
        // manager and set of listeners here.
        if (adapter == null) {
            adapter = new BlogListAdapter(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            binding.refreshLayout.setOnRefreshListener(new RefreshListener() {
                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // Once the last page is known, load-more gestures send no request; load-more
                    // is also turned off below.
                    if (!isLast) {
                        viewModel.loadBlogPage(group.getType(), cursorId);
                    }
                }

                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    loadFirstPage();
                }
            });
            // A tap on the item and a tap on its dress both open the same detail screen.
            adapter.setOnBlogActionListener(new BlogListAdapter.OnBlogActionListener() {
                @Override
                public void onItemClick(int position, Blog blog) {
                    BlogDetailActivity.start(activity, blog);
                }

                @Override
                public void onDressClick(int position, Blog blog) {
                    BlogDetailActivity.start(activity, blog);
                }

                @Override
                public void onFollowClick(int position, Blog blog) {
                    viewModel.follow(blog.getAuthor());
                }

                @Override
                public void onPraiseChanged(int position, Blog blog, boolean praise) {
                    // The praise targets the blog itself: blog id and target id are both the
                    // blog's id, with target type 1 and the author's id as target user.
                    BlogPraise bp = new BlogPraise();
                    bp.setBlogId(blog.getId());
                    bp.setTargetId(blog.getId());
                    bp.setTargetType(1);
                    bp.setPraise(praise);
                    bp.setTargetUid(blog.getAuthor().getId());
                    viewModel.praise(bp);
                }

                @Override
                public void onCollectChanged(int position, Blog blog, boolean collected) {
                    // Collection parameters are sent as a name-keyed map: the blog id, the
                    // author's id and the new collected state.
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("blogId", blog.getId());
                    paramMap.put("blogUid", blog.getAuthor().getId());
                    paramMap.put("collect", collected);
                    viewModel.addToCollection(paramMap);
                }

            });
        }
        // Success needs a return code of 0 and a non-null list. Otherwise a network-trouble toast
        // is shown, and cursorId and isLast stay as they were, so the next load-more asks for the
        // same cursor again.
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
        // Other groups' entries are left as they are; only this group's entry has been cleared
        // before the map is posted again.
        viewModel.getBlogsByPageData().setValue(map);


        // Both finish calls are made because the result may answer either a pull-to-refresh or a
        // load-more.
        binding.refreshLayout.finishRefreshing();
        binding.refreshLayout.finishLoadmore();
        adapter.setBlogs(blogs);
        adapter.notifyDataSetChanged();



        // The empty layout also shows when the very first load fails, since nothing has been added
        // to the list yet.
        if (blogs.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Matches each loaded blog's author id against the result's target user id and copies the
     * following flag, so every blog by that author is updated.
     */
    public final void handleFollowResult(DataResult<Author> dataResult) {
        if (adapter == null || blogs == null) {
            return;
        }
        if (dataResult == null) {
            return;
        }
        if (dataResult.isSuccess()) {
            boolean modified = false;
            for (Blog blog : blogs) {
                Author blogAuthor = blog.getAuthor();
                if (blogAuthor.getId() == dataResult.getResult().getTargetUid()) {
                    blogAuthor.setFollowing(dataResult.getResult().isFollowing());
                    blog.setAuthor(blogAuthor);
                    modified = true;
                }
            }
            if(modified) {
                adapter.setBlogs(blogs);
                adapter.notifyDataSetChanged();
                showToast(String.format("关注成功"));
                // Clearing the author value means a view that observes later gets null, which
                // returns early, instead of the same result again. It is cleared only when some
                // blog matched.
                viewModel.getAuthorData().setValue(null);
            }
        } else {
            showToast(dataResult.getErrorMessage());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BannerListBinding.inflate(inflater, container, false);
        adapter = null;
        return binding.getRootLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        group = (BlogGroup) getArguments().getSerializable("data");

        viewModel = getActivityViewModel(BlogViewModel.class);
        // Both observers are bound to the view's lifecycle, so they end with the view and are
        // added again for the next one.
        viewModel.getBlogsByPageData().observe(getViewLifecycleOwner(), data -> handlePageResult(data));
        viewModel.getAuthorData().observe(getViewLifecycleOwner(), data -> handleFollowResult(data));

        // The first request uses the current cursorId, which is 0 on a new fragment.
        viewModel.loadBlogPage(group.getType(), cursorId);

        BlogRefreshView blogRefreshView = new BlogRefreshView(activity);
        blogRefreshView.setTextColor(getResources().getColor(2131099729));
        binding.refreshLayout.setHeaderView(blogRefreshView);
        binding.bannerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show event is logged on every resume, not only on the first display.
        EventTracker.onEvent("ttzb_dy_show");
    }
}
