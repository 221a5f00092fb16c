/*
 * Shows a paged list of the blogs a user has collected, for the uid given to newInstance.
 * onActivityCreated subscribes to the view model's collected-blog and author data and asks for the
 * first page. Each page arrives in showBlogs, which appends it to blogs and records cursorId and
 * isLast for the next request. The load-more listener and onResume send further requests with that
 * cursor, and list item actions go to the same view model. blogs, cursorId and isLast outlive the
 * view, while adapter is rebuilt for each new view.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.manager.UserManager;
import app.ui.binding.SwipeListBinding;
import app.ui.adapter.BlogListAdapter;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCollectFragment extends BaseFragment {

    public SwipeListBinding binding;
    public BlogViewModel viewModel;
    /**
     * Paging cursor sent with each load. 0 asks for the first page, and each accepted page
     * replaces it with the cursor the server returned.
     */
    public int cursorId = 0;
    public BlogListAdapter adapter;
    /**
     * All pages accepted so far, in arrival order. The adapter is handed this same list on each
     * refresh.
     */
    public List<Blog> blogs = new ArrayList<>();
    /**
     * Set from the latest accepted page. While it is true, reaching the end of the list sends no
     * request.
     */
    public boolean isLast;
    public long userId;
    /**
     * True when the shown user was the logged-in user at creation; onResume uses it to follow a
     * change of login.
     */
    public boolean isSelf;
    /**
     * The last result appended to blogs. It is compared by reference, so a value delivered again
     * is not added twice.
     */
    private DataResult<PageResult<List<Blog>>> appendedResult;

    public static UserCollectFragment newInstance(long uid) {
        UserCollectFragment fragment = new UserCollectFragment();
        Bundle args = new Bundle();
        // Read back under the same "data" key in onActivityCreated.
        args.putLong("data", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called for each page delivered by getFriendBlogs. The adapter, layout manager and listeners
     * are built on the first delivery after each view is created, because onCreateView clears adapter.
     */
    public final void showBlogs(DataResult<PageResult<List<Blog>>> result) {

        if (adapter == null) {
            adapter = new BlogListAdapter(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            binding.swipeList.setLayoutManager(layoutManager);
            binding.swipeList.setAdapter(adapter);
            binding.swipeList.setLoadMoreListener(loadMoreListener);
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
                public void onPraiseChanged(int position, Blog blog, boolean isPraise) {

                    // Built from the blog: its id serves as both blog id and target id, and its
                    // author's id is the target user.
                    BlogPraise blogPraise = new BlogPraise();
                    blogPraise.setBlogId(blog.getId());
                    blogPraise.setTargetId(blog.getId());
                    blogPraise.setTargetType(1);
                    blogPraise.setPraise(isPraise);
                    blogPraise.setTargetUid(blog.getAuthor().getId());
                    viewModel.praise(blogPraise);
                }

                @Override
                public void onCollectChanged(int position, Blog blog, boolean isCollect) {
                    // Raw map sent as is. The keys "blogId", "blogUid" and "collect" are the exact
                    // names passed to addToCollection.
                    HashMap map = new HashMap();
                    map.put("blogId", blog.getId());
                    map.put("blogUid", blog.getAuthor().getId());
                    map.put("collect", isCollect);
                    viewModel.addToCollection(map);
                }
            });
        }
        // LiveData hands a newly registered observer its latest value, as happens after the view
        // is recreated, so the same result object can arrive more than once.
        if (result == appendedResult) {
            // This page is already in blogs; it is only shown again.
        } else if (result.isSuccess() && result.getResult().getResult() != null) {
            appendedResult = result;
            blogs.addAll(result.getResult().getResult());
            // Example: a page with cursorId 20 and isLast false makes the next load-more call
            // loadCollectedBlogs(userId, 20); a page with isLast true stops further calls.
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else {
            showToast("动态拉取失败~");
        }
        // loadMoreFinish is told whether the list is empty and whether more pages remain.
        binding.swipeList.loadMoreFinish(blogs.size() == 0, !isLast);
        // With no blogs at all, including after a failed first page, emptyLayout is shown in place
        // of the list.
        if (blogs.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.swipeList.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.swipeList.setVisibility(View.VISIBLE);
        }
        // The full list is set again and the whole adapter refreshed, so appended pages and
        // changed items both show.
        adapter.setBlogs(blogs);
        adapter.notifyDataSetChanged();
    }

    public final void onFollowResult(DataResult<Author> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // Every blog by the followed author is updated, since one author can appear on several
            // blogs in the list.
            for (Blog blog : blogs) {
                Author author = blog.getAuthor();
                if (author.getId() == result.getResult().getTargetUid()) {
                    author.setFollowing(result.getResult().isFollowing());
                    blog.setAuthor(author);
                }
            }
            // adapter is null before the first page reaches a new view. blogs is still updated and
            // shows once showBlogs builds the adapter.
            if (adapter != null) {
                adapter.setBlogs(blogs);
                adapter.notifyDataSetChanged();
            }
            showToast(String.format("关注成功"));
        } else {
            // On failure the server's error message is shown as is.
            showToast(result.getErrorMessage());
        }
    }

    /**
     * Attached to the list when the adapter is built. It reads userId, cursorId and isLast at call
     * time, so each request uses the cursor from the last accepted page.
     */
    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            if (!isLast) {
                viewModel.loadCollectedBlogs(userId, cursorId);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userId = getArguments().getLong("data");
        // Compared once here against the logged-in id; onResume rechecks that id against userId.
        isSelf = userId == UserManager.getInstance().getUserId();

        viewModel = getActivityViewModel(BlogViewModel.class);
        // Observers are tied to the view's lifecycle, so they are removed with the view and added
        // again for the next one.
        viewModel.getCollectedBlogsData().observe(getViewLifecycleOwner(), this::showBlogs);
        viewModel.getAuthorData().observe(getViewLifecycleOwner(), this::onFollowResult);
        // Uses the current cursorId, which is 0 only until a page has been accepted.
        viewModel.loadCollectedBlogs(userId, cursorId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        // The next showBlogs then attaches a fresh adapter to this binding's list; blogs keeps its
        // items and is shown there.
        adapter = null;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only for the user's own list, once the logged-in id differs from userId. The list
        // then restarts at cursor 0 with the new id.
        if (isSelf && userId != UserManager.getInstance().getUserId()) {
            userId = UserManager.getInstance().getUserId();
            cursorId = 0;
            // Cleared before the request so the new user's first page is not appended to the old
            // user's blogs.
            blogs.clear();
            viewModel.loadCollectedBlogs(userId, cursorId);
        }
    }
}
