/*
 * Builds the list for the uid given to newInstance. onActivityCreated subscribes showBlogs to
 * praised-blog data and onFollowResult to author data, then requests the first page. showBlogs
 * appends each successful page to blogs and keeps cursorId and isLast, which the load-more
 * listener and onResume pass back to loadPraisedBlogs. Item clicks open the blog detail screen,
 * and follow, praise and collect toggles go to the same view model.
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
import app.dress.client.core.databinding.PraiseListBinding;
import app.ui.adapter.BlogListAdapter;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged list of the blogs a user has praised. It follows the same paging rules as the collect
 * list, but it loads through loadPraisedBlogs and receives results from getPraisedBlogsData, so the two must
 * stay paired.
 */
public class UserPraiseFragment extends BaseFragment {

    public PraiseListBinding binding;
    public BlogViewModel viewModel;
    /**
     * Cursor for the next page. It starts at 0 and takes the cursorId of each successful page.
     */
    public int cursorId = 0;
    public BlogListAdapter adapter;
    public List<Blog> blogs = new ArrayList<>();
    /**
     * While true, load-more sends nothing.
     */
    public boolean isLast;
    public long userId;
    /**
     * Set in onActivityCreated when the shown uid is the logged-in user; onResume uses it to
     * follow a change of login.
     */
    public boolean isSelf = false;

    public static UserPraiseFragment newInstance(long uid) {
        UserPraiseFragment fragment = new UserPraiseFragment();
        Bundle args = new Bundle();
        args.putLong("data", uid);
        fragment.setArguments(args);
        return fragment;
    }

    public final void showBlogs(DataResult<PageResult<List<Blog>>> result) {

        // Built on the first delivery while adapter is null; later deliveries reuse it and its
        // listener.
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

                    // The blog id serves as both blog id and target id, and the author's id is the
                    // target user.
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
                    // Untyped map holding the blog id, its author's id and the new collect state.
                    HashMap map = new HashMap();
                    map.put("blogId", blog.getId());
                    map.put("blogUid", blog.getAuthor().getId());
                    map.put("collect", isCollect);
                    viewModel.addToCollection(map);
                }
            });
        }

        // Success here means getRetCd() returns 0 and the page holds a non-null list. A non-null
        // but empty list still counts and updates isLast and cursorId.
        if (result.getRetCd() == 0 && result.getResult().getResult() != null) {
            blogs.addAll(result.getResult().getResult());
            // Example: a page with cursorId 40 and isLast false makes the next load-more call
            // loadPraisedBlogs(userId, 40).
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        } else {
            // Failure leaves blogs, isLast and cursorId unchanged, so the next load-more asks for
            // the same cursor again.
            showToast("点赞动态拉取失败~");
        }
        // loadMoreFinish is told whether the list is empty and whether more pages remain.
        binding.swipeList.loadMoreFinish(blogs.size() == 0, !isLast);
        // With no blogs, including after a failed first page, emptyView takes the list's place.
        if (blogs.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.swipeList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.swipeList.setVisibility(View.VISIBLE);
        }
        adapter.setBlogs(blogs);
        adapter.notifyDataSetChanged();
    }


    public final void onFollowResult(DataResult<Author> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // Every blog by the followed author is updated, since one author can appear on several
            // blogs.
            for (Blog blog : blogs) {
                Author author = blog.getAuthor();
                if (author.getId() == result.getResult().getTargetUid()) {
                    author.setFollowing(result.getResult().isFollowing());
                    blog.setAuthor(author);
                }
            }
            // Before the first page arrives the adapter is null. The updated blogs show once
            // showBlogs builds it.
            if (adapter != null) {
                adapter.setBlogs(blogs);
                adapter.notifyDataSetChanged();
            }
            showToast(String.format("关注成功"));
        } else {
            showToast(result.getErrorMessage());
        }
    }

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // isAdded() stops a request once the fragment is no longer attached to its activity.
            if (!isLast && isAdded()) {
                viewModel.loadPraisedBlogs(userId, cursorId);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userId = getArguments().getLong("data");
        isSelf = userId == UserManager.getInstance().getUserId();

        viewModel = getActivityViewModel(BlogViewModel.class);
        // Observers follow the view lifecycle and are removed with the view.
        viewModel.getPraisedBlogsData().observe(getViewLifecycleOwner(), this::showBlogs);
        viewModel.getAuthorData().observe(getViewLifecycleOwner(), this::onFollowResult);
        // The first request uses cursorId, which is 0 unless pages have already been accepted.
        viewModel.loadPraisedBlogs(userId, cursorId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PraiseListBinding.inflate(inflater, container, false);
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
            // Cleared first so the new user's pages are not appended to the old ones.
            blogs.clear();
            viewModel.loadPraisedBlogs(userId, cursorId);
        }
    }
}
