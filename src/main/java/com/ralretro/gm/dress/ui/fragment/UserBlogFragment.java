/*
 * Lists one user's blog posts in a list that loads more as it scrolls. onActivityCreated reads the
 * user id, subscribes to the activity-scoped BlogViewModel's latest-blogs LiveData and requests
 * the first page. Each result reaches onBlogsLoaded, which appends the posts, stores the cursor
 * and isLast, and switches between the list and an empty view. Reaching the end of the list fires
 * loadMoreListener with the stored cursor. onResume reloads from the start when the fragment shows
 * the signed-in user and that user's id has changed.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.dress.core.common.binding.FragmentUserBlogBinding;
import app.manager.UserManager;
import app.ui.adapter.BlogAdapter2;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserBlogFragment extends BaseFragment {

    private FragmentUserBlogBinding binding;
    private BlogViewModel blogViewModel;
    /**
     * User whose posts are listed. It is read from the "data" argument and replaced in onResume
     * when isSelf holds and the signed-in id has changed.
     */
    private long userId;
    /**
     * Set once in onActivityCreated: true when the listed user was the signed-in user at that
     * moment.
     */
    private boolean isSelf;

    private BlogAdapter2 blogAdapter;
    /**
     * Accumulates every page received; the whole list is handed to the adapter after each result.
     */
    private List<Blog> blogs = new ArrayList<>();
    private boolean isLast = false;

    /**
     * Starts at 0 as a field default, which the first request sends. Each successful page replaces
     * it with that page's cursor.
     */
    private int cursorId;
    /**
     * Requests the next page through the same loadNewestBlogs call used for the first load. It is
     * skipped after the last page.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (!isLast) {
                        blogViewModel.loadNewestBlogs(userId, cursorId);
                    }
                }
            };

    public static UserBlogFragment newInstance(long uid) {
        UserBlogFragment fragment = new UserBlogFragment();
        Bundle data = new Bundle();
        data.putLong("data", uid);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        userId = getArguments().getLong("data");
        isSelf = userId == UserManager.getInstance().getUserId();
        blogViewModel = getActivityViewModel(BlogViewModel.class);
        // The observer is tied to the view lifecycle, so results stop being delivered once the
        // view is destroyed.
        blogViewModel.getLatestBlogsData().observe(getViewLifecycleOwner(), this::onBlogsLoaded);
        blogViewModel.loadNewestBlogs(userId, cursorId);
    }

    public final void onBlogsLoaded(DataResult<PageResult<List<Blog>>> result) {
        // The adapter, layout manager and load-more listener are set up on the first result, so
        // load-more can fire only after a page has arrived.
        if (blogAdapter == null) {
            blogAdapter = new BlogAdapter2(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.blogList.setLayoutManager(layoutManager);
            blogAdapter.setShowHeaderAction(false);
            binding.blogList.setAdapter(blogAdapter);
            binding.blogList.setLoadMoreListener(loadMoreListener);
            blogAdapter.setListener(new BlogAdapter2.OnBlogActionListener() {
                @Override
                public void onItemClick(int position, Blog blog) {
                    BlogDetailActivity.start(activity, blog);
                }

                @Override
                public void onItemEdit(int position, Blog blog) {
                    BlogDetailActivity.start(activity, blog);
                }

                @Override
                public void onFollowClick(int position, Blog blog) {
                    blogViewModel.follow(blog.getAuthor());
                }

                // A selection toggle becomes a praise request aimed at the blog itself. The blog
                // id is used as both blog id and target id, target type is 1, the author's id is
                // the target user, and selected is sent as the praise flag.
                @Override
                public void onItemSelectionChanged(int position, Blog blog, boolean selected) {
                    BlogPraise praise = new BlogPraise();
                    praise.setBlogId(blog.getId());
                    praise.setTargetId(blog.getId());
                    praise.setTargetType(1);
                    praise.setPraise(selected);
                    praise.setTargetUid(blog.getAuthor().getId());
                    blogViewModel.praise(praise);
                }
            });
        }

        // A result counts only with return code 0 and a non-null list. Otherwise a toast is shown,
        // but the existing posts, cursor and isLast are kept and the list state below is still
        // refreshed.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            blogs.addAll(result.getResult().getResult());
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else {
            showToast("动态拉取失败~");
        }

        // The first argument reports an empty list and the second whether more pages remain.
        // Example: 12 posts with isLast false pass false and true, so the list keeps offering
        // load-more.
        binding.blogList.loadMoreFinish(blogs.size() == 0, !isLast);
        if (blogs.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.blogList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.blogList.setVisibility(View.VISIBLE);
        }
        blogAdapter.setBlogs(blogs);
        blogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserBlogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only for the signed-in user's own list, and only when the current id differs
        // from the one shown. The cursor and posts are reset first so the new user's first page
        // replaces the old list.
        if (isSelf) {
            long selfId = UserManager.getInstance().getUserId();
            if (userId != selfId) {
                userId = selfId;
                cursorId = 0;
                blogs.clear();
                blogViewModel.loadNewestBlogs(userId, cursorId);
            }
        }
    }
}
