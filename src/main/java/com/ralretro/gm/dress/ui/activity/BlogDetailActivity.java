/*
 * Shows one blog post with its author, image, text, praise avatars and paged comments, and lets
 * the viewer praise, comment, reply, send flowers, follow, report or delete. The post arrives
 * whole in the "data" extra or is fetched by id through BlogViewModel. Every network result comes
 * back through a LiveData observer registered in onCreate, and each handler updates the shared
 * fields blog, comments, cursorId and the reply targets before redrawing views. Comment pages are
 * fetched by cursorId, starting at zero, and each reply is routed by the replyComment and
 * replyChild pair, which resetCommentInput clears. Comments and flowers share one 60-second
 * throttle on lastCommentTime.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentTransaction;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.DressPlayFragment;
import com.ralretro.gm.dress.ui.view.AuthorDialog;
import com.ralretro.gm.dress.ui.view.CommentFlowerDialog;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.manager.UserManager;
import app.ui.adapter.AuthorListAdapter;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.databinding.ActivityBlogDetailBinding;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlogDetailActivity extends BaseActivity implements View.OnClickListener, AndroidFragmentApplication.Callbacks {
    public BlogViewModel viewModel;
    public Blog blog;
    public ActivityBlogDetailBinding binding;
    public DressPlayFragment dressPlayFragment;
    /**
     * Paging cursor for loadComments; zero means the next result is a first page, so
     * onCommentListResult clears the list before appending, and each successful page replaces it
     * with the server's cursor.
     */
    public int cursorId = 0;
    public CommentAdapter commentAdapter;
    public String commentText;
    /**
     * Comments currently shown; onCommentListResult appends pages to it and onCommentPosted
     * replaces it with a rebuilt list.
     */
    public List<BlogComment> comments = new ArrayList<>();
    /**
     * Set from each page's isLast; loadMoreFinish is told more data exists only while this is
     * false.
     */
    public boolean lastPage = false;
    /**
     * Comment the next send replies to; null means the send targets the blog itself.
     */
    public BlogComment replyComment;
    /**
     * Set only together with replyComment when replying inside a thread; it holds the top-level
     * parent comment (see onChildChanged), whose id becomes the target and whose children receive
     * the posted reply.
     */
    public BlogComment replyChild;
    /**
     * Millisecond time of the last posted comment or shown flower; zero lets the first of either
     * through the 60-second check.
     */
    public long lastCommentTime = 0;

    /**
     * Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; any exception from
     * building or starting the intent is swallowed, so a failed launch does nothing visible.
     */
    public static void start(Context context, Blog blog) {
        try {
            Intent intent = new Intent(context, BlogDetailActivity.class);
            intent.putExtra("data", blog);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Focus listener for etComment: the input bar is shown while the field has focus and hidden
     * when it loses it, which is how resetCommentInput's clearFocus hides the bar.
     */
    private void setInputVisible(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.layoutCommentInput.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCommentInput.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Shows the flower banner with the current user's circular avatar and the given text, and
     * stamps lastCommentTime so the shared 60-second throttle in onClick and sendComment counts
     * from now.
     */
    private void showFlowerAnimation(String content) {
        binding.layoutFlower.setVisibility(View.VISIBLE);
        lastCommentTime = System.currentTimeMillis();
        Glide.with(this).asBitmap().thumbnail(0.7f)
                .load(UserManager.getInstance().getUser().getAvatar()).fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The image arrives asynchronously and may land after the activity is
                        // gone, so the view is left alone then.
                        if (isDestroyed()) {
                            return;
                        }
                        RoundedBitmapDrawable roundedDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedDrawable.setCircular(true);
                        binding.ivFlowerAvatar.setImageDrawable(roundedDrawable);
                    }
                });
        binding.tvFlowerContent.setText(content);
        // hide the flower animation again after three seconds
        ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Runs after the 3000 ms delay; the destroyed check skips the binding of a
                // finished activity.
                if (!isDestroyed()) {
                    binding.layoutFlower.setVisibility(View.GONE);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable t) {

            }
        }, 3000L, TimeUnit.MILLISECONDS);
    }

    private void onPraiseAvatarClick(View view) {
        BlogPraiseActivity.start(this, blog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlogDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(BlogViewModel.class);
        // A complete post passed by start wins; the id extras are only read when it is missing.
        blog = (Blog) getIntent().getSerializableExtra("data");
        long blogId = getIntent().getLongExtra("blogId", -1);
        long blogUserId = getIntent().getLongExtra("blogUserId", -1);
        // With only ids, a stub blog holding the id and author id is bound at once so the screen
        // and comment paging can start; loadBlog's answer reaches onBlogResult, which swaps in the
        // full blog and binds again.
        if (blog == null && blogId > -1) {
            blog = new Blog();
            blog.setId(blogId);
            Author author = new Author();
            author.setId(blogUserId);
            blog.setAuthor(author);
            showProgress();
            viewModel.loadBlog(blog);
        }
        // bindListeners compares the author id with the current user, so it runs after the stub or
        // passed blog is in place.
        bindListeners();
        bindBlog();
        // Each ViewModel stream maps to one handler: posted comment, comment page, delete, follow,
        // blog detail and fittings.
        viewModel.getCommentData().observe(this, this::onCommentPosted);
        viewModel.getBlogCommentsData().observe(this, this::onCommentListResult);
        viewModel.getBlogActionData().observe(this, this::onDeleteResult);
        viewModel.getAuthorData().observe(this, this::onFollowResult);
        viewModel.getBlogDetailData().observe(this, this::onBlogResult);
        viewModel.getFittingsData().observe(this, this::onFittingResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bar styling is reapplied on every resume, with dark status-bar icons and content fitted
        // inside the system windows.
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(2131099969);
        bar.navigationBarColor(2131099730);
        bar.init();
    }

    public final void bindListeners() {
        binding.btnCommentSend.setOnClickListener(this);
        binding.btnPraise.setOnClickListener(this);
        binding.btnCommentCancel.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.btnFollow.setOnClickListener(this);
        binding.btnComment.setOnClickListener(this);
        binding.btnFlower.setOnClickListener(this);
        binding.btnBlogDress.setOnClickListener(this);
        binding.btnJournal.setOnClickListener(this);
        binding.etComment.setOnFocusChangeListener((view, b) -> setInputVisible(view, b));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // The owner sees delete instead of the more menu; with the id-only stub the author id
        // comes from the blogUserId extra.
        if (blog != null &&
                blog.getAuthor() != null &&
                blog.getAuthor().getId() == UserManager.getInstance().getUserId()) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnMore.setVisibility(View.GONE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the viewer's praise optimistically: the request carries the new state, then the
     * count, avatar list and icon change locally without waiting for any result.
     */
    public final void togglePraise() {
        BlogPraise blogPraise = new BlogPraise();
        blogPraise.setBlogId(blog.getId());
        blogPraise.setTargetId(blog.getId());
        blogPraise.setTargetType(1);
        // The sent value negates the current flag, read before the flag flips at the end of the
        // method.
        blogPraise.setPraise(!blog.isMyPraised());
        blogPraise.setTargetUid(blog.getAuthor().getId());
        viewModel.praise(blogPraise);
        // Example: praised with count 5 gives count 4 and drops every avatar whose id equals the
        // user id; unpraised with count 5 gives 6 and appends the user's avatar.
        if (blog.isMyPraised()) {
            binding.ivPraise.setImageResource(2131231085);
            blog.setCountPraise(blog.getCountPraise() - 1);
            // remove the current user from the praise avatars
            List<Author> praiseAvatars = new ArrayList<>();
            for (Author author : blog.getPraiseAvatars()) {
                if (author.getId() != UserManager.getInstance().getUserId()) {
                    praiseAvatars.add(author);
                }
            }
            blog.setPraiseAvatars(praiseAvatars);
        } else {
            binding.ivPraise.setImageResource(2131231086);
            blog.setCountPraise(blog.getCountPraise() + 1);
            Author author = new Author();
            author.setId(UserManager.getInstance().getUserId());
            author.setAvatar(UserManager.getInstance().getUser().getAvatar());
            blog.getPraiseAvatars().add(author);
        }
        // Flipped only after both branches have read the old value; refreshPraiseView then redraws
        // from the updated blog.
        blog.setMyPraised(!blog.isMyPraised());
        refreshPraiseView();
    }

    @Override
    public void onClick(View v) {
        // Cases are view resource ids; each routes one button of the screen.
        switch (v.getId()) {
            case 2131296394: // send comment
                sendComment();
                break;
            case 2131296521: // open comment input
                binding.layoutCommentInput.setVisibility(View.VISIBLE);
                binding.etComment.setFocusable(true);
                binding.etComment.setFocusableInTouchMode(true);
                binding.etComment.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.etComment, 0);
                break;
            case cn.smssdk.gui.R.id.iv_avatar: // author detail
                UserActivity.start(this, blog.getAuthor().getId());
                break;
            case 2131296379: // author follow
                viewModel.follow(blog.getAuthor());
                break;
            case 2131296783: // open dress list
                BlogDressActivity.start(this, blog);
                break;
            case 2131296660: // send flower
                // Integer seconds since the last comment or flower: 60999 ms gives 60 and is
                // refused, 61000 ms gives 61 and passes.
                if ((System.currentTimeMillis() - lastCommentTime) / 1000 <= 60) {
                    showToast("送花太快，也需要休息一下哦~");
                    return;
                }
                CommentFlowerDialog dialog = new CommentFlowerDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", blog);
                dialog.setArguments(bundle);
                // showFlowerAnimation runs only when the dialog calls its listener, and that call
                // restarts the shared throttle.
                dialog.setListener(s -> showFlowerAnimation(s));
                dialog.show(this);
                break;
            case 2131296341: // cancel comment
                resetCommentInput();
                break;
            case 2131296819: // praise
                togglePraise();
                break;
            case 2131296645: // delete
                showDeleteDialog();
                break;
            case 2131296801:
                // Type 2 posts open the painting list; every other type opens the journal web page
                // with back navigation.
                if (blog.getType() == 2) {
                    PaintingListActivity.start(this);
                } else {
                    WebViewActivity.startWithBack(this, "https://static.journal.example/dress/journal/index.html#/", false);
                }
                break;
            case 2131296622: // author actions
                AuthorDialog authorDialog = new AuthorDialog();
                Bundle params = new Bundle();
                params.putSerializable("data", blog.getAuthor());
                authorDialog.setArguments(params);
                // The blacklist and unfollow callbacks store the returned author on the blog so
                // later actions see the new relation.
                authorDialog.setListener(new AuthorDialog.AuthorActionListener() {
                    @Override
                    public void onClose() {
                        // Feedback about this blog uses source type 3. The first image becomes the
                        // icon only when ArrayUtils.isEmpty rejects the image array.
                        Feedback feedback = new Feedback();
                        Feedback.Attachment attachment = new Feedback.Attachment();
                        attachment.setSourceType(3L);
                        if (!ArrayUtils.isEmpty(blog.getImages())) {
                            attachment.setIcon(blog.getImages()[0]);
                        }
                        attachment.setSourceContent(blog.getContent());
                        attachment.setSourceId(blog.getId());
                        attachment.setTargetUid(blog.getAuthor().getId());
                        feedback.setAttachment(attachment);
                        FeedbackActivity.launch(BlogDetailActivity.this, feedback);
                    }

                    @Override
                    public void onBlacklisted(DataResult<Author> result) {
                        blog.setAuthor(result.getResult());
                    }

                    @Override
                    public void onUnblacklisted(DataResult<Author> result) {
                        blog.setAuthor(result.getResult());
                    }

                    @Override
                    public void onUnfollowed(DataResult<Author> result) {
                        blog.setAuthor(result.getResult());
                    }
                });
                authorDialog.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * Guards run in order: login, non-blank text, then the shared 60-second throttle; only after
     * all three pass is progress shown and the request sent.
     */
    public final void sendComment() {
        if (!UserManager.getInstance().isLoggedIn()) {
            showLoginDialog();
            return;
        }
        commentText = binding.etComment.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is what gets posted.
        if (StringUtils.isEmpty(commentText.trim())) {
            showToast("请填写评论内容");
            return;
        }
        if ((System.currentTimeMillis() - lastCommentTime) / 1000 <= 60) {
            showToast("你评论太快了，请稍后再试哟~");
            return;
        }
        showProgress();
        // Comments reuse the BlogPraise payload: target type 1 is the blog with its author as
        // target user, type 2 is a comment.
        BlogPraise blogPraise = new BlogPraise();
        blogPraise.setBlogId(blog.getId());
        if (replyComment == null) {
            blogPraise.setTargetId(blog.getId());
            blogPraise.setTargetType(1);
            blogPraise.setTargetUid(blog.getAuthor().getId());
        } else {
            blogPraise.setTargetType(2);
            // A top-level reply targets the clicked comment; a reply inside a thread targets the
            // parent held in replyChild, while the target user is the clicked comment's author in
            // both cases.
            if (replyChild == null) {
                blogPraise.setTargetId(replyComment.getId());
            } else {
                blogPraise.setTargetId(replyChild.getId());
            }
            blogPraise.setTargetUid(replyComment.getAuthor().getId());
        }
        blogPraise.setContent(commentText);
        viewModel.postComment(blogPraise);
    }

    /**
     * Shown when a logged-out user tries to comment; confirming opens login with source "profile",
     * closing does nothing.
     */
    public final void showLoginDialog() {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        ItemInfo itemInfo = new ItemInfo("登录提示",
                "用户登录后才能发表评论哦~",
                "立即登录");
        bundle.putSerializable("data", itemInfo);
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                LoginActivity.launchWithSource(BlogDetailActivity.this, "profile");
            }

            @Override
            public void close() {
            }
        });
        dialog.show(this);
    }

    /**
     * Clears focus so the focus listener hides the input bar, hides the keyboard, restores the
     * default hint and empties the text, then drops both reply targets so the next send goes to
     * the blog.
     */
    public final void resetCommentInput() {
        binding.etComment.clearFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        binding.etComment.setHint("说点什么");
        binding.etComment.setText(null);
        replyChild = null;
        replyComment = null;
    }

    /**
     * Handles the postComment result; the reply fields are still set here and decide where the new
     * comment goes, and only afterwards does resetCommentInput clear them.
     */
    public final void onCommentPosted(DataResult<BlogComment> comment) {
        dismissProgress();
        if (comment.getRetCd() == 0) {
            lastCommentTime = System.currentTimeMillis();
            List<BlogComment> list = new ArrayList<>();
            // Thread reply: the new comment joins the children of the top-level comment whose id
            // matches replyChild; the list is otherwise copied in order.
            if (replyComment != null && replyChild != null) {
                for (BlogComment blogComment : comments) {
                    if (blogComment.getId() == replyChild.getId()) {
                        blogComment.getChildren().add(comment.getResult());
                    }
                    list.add(blogComment);
                }
            } else if (replyComment != null && replyChild == null) {
                for (BlogComment blogComment : comments) {
                    if (blogComment.getId() == replyComment.getId()) {
                        blogComment.getChildren().add(comment.getResult());
                    }
                    list.add(blogComment);
                }
            } else {
                list.add(comment.getResult());
                list.addAll(comments);
            }

            commentAdapter.setComments(list);
            commentAdapter.notifyDataSetChanged();
            comments = list;
            binding.rvComments.setVisibility(View.VISIBLE);
            binding.layoutEmptyComment.setVisibility(View.GONE);

            resetCommentInput();
        } else if (StringUtils.isEmpty(comment.getErrorMessage())) {
            showToast("评论失败，请稍后重试");
        } else {
            showToast(comment.getErrorMessage());
        }
    }

    /**
     * Handles a page of comments; the first call also builds the adapter, layout manager and
     * load-more footer, so paging and reply listeners exist before the first page is shown.
     */
    public final void onCommentListResult(DataResult<PageResult<List<BlogComment>>> result) {
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.rvComments.setLayoutManager(manager);

            commentAdapter.setBlog(blog);

            binding.rvComments.useDefaultLoadMore();
            binding.rvComments.setLoadMoreListener(loadMoreListener);
            binding.rvComments.setAdapter(commentAdapter);

            commentAdapter.setListener(new CommentAdapter.CommentActionListener() {
                @Override
                public void onItemClick(int position, BlogComment data) {
                    BlogDetailActivity.this.replyChild = null;
                    BlogDetailActivity.this.replyTo(data);
                }

                @Override
                public void onPraiseChanged(int position, BlogComment data, boolean add) {
                    BlogPraise blogPraise = new BlogPraise();
                    blogPraise.setBlogId(blog.getId());
                    blogPraise.setTargetId(data.getId());
                    blogPraise.setTargetType(2);
                    blogPraise.setPraise(add);
                    blogPraise.setTargetUid(data.getAuthor().getId());
                    viewModel.praise(blogPraise);
                }

                @Override
                public void onChildChanged(int position, BlogComment parentComment, BlogComment data) {
                    // Reply inside a thread: the parent goes into replyChild and the clicked child
                    // becomes replyComment.
                    BlogDetailActivity.this.replyChild = parentComment;
                    BlogDetailActivity.this.replyTo(data);
                }
            });
        }
        // Cursor zero means a fresh first page, so earlier comments are dropped before appending.
        if (cursorId == 0) {
            comments.clear();
        }
        // On failure the list and lastPage are kept and the footer is finished with them; the
        // short-circuit reads the page body only when the return code is zero.
        if (result.getRetCd() != 0 || result.getResult().getResult() == null) {
            showToast("评论拉取失败~");
            binding.rvComments.loadMoreFinish(comments.size() == 0, !lastPage);
            return;
        }
        comments.addAll(result.getResult().getResult());
        lastPage = result.getResult().isLast();
        // The next onLoadMore asks for the page after this cursor.
        cursorId = result.getResult().getCursorId();
        commentAdapter.setComments(comments);
        commentAdapter.notifyDataSetChanged();
        // The first argument tells the footer the data is empty, the second whether more pages
        // remain.
        binding.rvComments.loadMoreFinish(comments.size() == 0, !lastPage);

        if (comments.size() == 0) {
            binding.rvComments.setVisibility(View.GONE);
            binding.layoutEmptyComment.setVisibility(View.VISIBLE);
        } else {
            binding.rvComments.setVisibility(View.VISIBLE);
            binding.layoutEmptyComment.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the input for replying to the given comment; a comment without an author is refused
     * because its nickname and author id are needed for the hint and the target user.
     */
    public final void replyTo(BlogComment comment) {
        if (comment.getAuthor() == null) {
            showToast("评论异常，请稍后重试");
            return;
        }
        binding.layoutCommentPanel.setVisibility(View.VISIBLE);
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.etComment, 0);
        this.replyComment = comment;
        binding.etComment.setHint("回复@" + comment.getAuthor().getNickname());
    }

    /**
     * Fired by the default load-more footer; asks for the page after cursorId, and the result
     * returns through onCommentListResult.
     */
    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            viewModel.loadComments(blog.getId(), cursorId);
        }
    };

    /**
     * Reached after loadBlog; on success the full blog replaces the stub and all views are bound
     * again, which also requests comments with the current cursorId.
     */
    public final void onBlogResult(DataResult<Blog> result) {
        dismissProgress();
        if (result.isSuccess()) {
            blog = result.getResult();
            bindBlog();
        } else {
            showToast("动态请求失败，请稍后重试");
        }
    }

    /**
     * Fills every view from blog and starts loading comments; it runs once in onCreate and again
     * after each successful onBlogResult.
     */
    public final void bindBlog() {
        Author author = blog.getAuthor();
        if (author != null) {
            // avatar
            Glide.with(this).asBitmap().load(author.getAvatar()).placeholder(2131231078).fitCenter().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (isDestroyed()) {
                        return;
                    }
                    RoundedBitmapDrawable roundedDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    roundedDrawable.setCircular(true);
                    binding.ivAvatar.setImageDrawable(roundedDrawable);
                }
            });
            binding.tvNickname.setText(author.getNickname());
            // Follow is hidden for authors already followed and for the viewer's own posts.
            if (author.isFollowing() || author.getId() == UserManager.getInstance().getUserId()) {
                binding.btnFollow.setVisibility(View.GONE);
            } else {
                binding.btnFollow.setVisibility(View.VISIBLE);
            }
        }
        // Only the first image is shown.
        if (!ArrayUtils.isEmpty(blog.getImages())) {
            Glide.with(this).load(blog.getImages()[0]).into(binding.ivBlogImage);
        }
        if (StringUtils.isEmpty(blog.getContent())) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(blog.getContent());
        }
        // The count text is set only when positive; otherwise the empty placeholder replaces the
        // list until a page of comments arrives.
        if (blog.getCountComment() > 0) {
            binding.layoutEmptyComment.setVisibility(View.GONE);
            binding.tvCommentCount.setText("共" + blog.getCountComment() + "条评论");
        } else {
            binding.layoutEmptyComment.setVisibility(View.VISIBLE);
            binding.rvComments.setVisibility(View.GONE);
        }
        // Creation time in milliseconds, formatted as a date only.
        binding.tvTime.setText(TimeUtils.millis2String(blog.getTimeCreate(), "yyyy-MM-dd"));

        refreshPraiseView();
        viewModel.loadComments(blog.getId(), cursorId);

        // Only type 0 blogs with an author and images get the dress player. The loadFittings
        // result is what onFittingResult consumes.
        if (blog != null && blog.getAuthor() != null &&
                blog.getType() == 0 &&
                !ArrayUtils.isEmpty(blog.getImages())) {
            addDressPlayFragment();
            viewModel.loadFittings(blog.getAuthor().getId(), blog.getId());
        }

        // The dress button depends on the server flag; the journal button appears only for types 1
        // and 2.
        binding.btnBlogDress.setVisibility(blog.isHasDressInfo() ? View.VISIBLE : View.GONE);
        binding.btnJournal.setVisibility((blog.getType() == 1 || blog.getType() == 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws the praise icon, label and horizontal avatar strip from blog; a new adapter and
     * layout manager are installed on each call.
     */
    public final void refreshPraiseView() {
        //praise icon
        if (blog.isMyPraised()) {
            binding.ivPraise.setImageResource(2131231086);
        } else {
            binding.ivPraise.setImageResource(2131231085);
        }
        //praise users
        if (CollectionUtils.isEmpty(blog.getPraiseAvatars())) {
            binding.tvPraiseCount.setText("快来抢小可爱的首赞吧！");
            binding.rvPraiseAvatars.setVisibility(View.GONE);
        } else {
            // The label uses the server count, not the number of avatars listed.
            binding.tvPraiseCount.setText("等" + blog.getCountPraise() + "人觉得很赞");
            binding.rvPraiseAvatars.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvPraiseAvatars.getLayoutParams();
            AuthorListAdapter adapter = new AuthorListAdapter(this);
            adapter.setAuthors(blog.getPraiseAvatars());
            adapter.setClickListener(view -> onPraiseAvatarClick(view));

            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            // The width grows 12 per avatar plus 12, before AdaptScreenUtils.pt2Px. For example, 3 avatars pass 48.
            layoutParams.width = AdaptScreenUtils.pt2Px(blog.getPraiseAvatars().size() * 12 + 12);
            binding.rvPraiseAvatars.setLayoutParams(layoutParams);

            binding.rvPraiseAvatars.setLayoutManager(manager);
            binding.rvPraiseAvatars.setAdapter(adapter);
        }
    }

    /**
     * Confirming calls deleteBlog with the blog id. The outcome is handled by onDeleteResult,
     * registered on getBlogActionData.
     */
    public final void showDeleteDialog() {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle bundle = new Bundle();
        LabelInfo labelInfo = new LabelInfo("确定删除该条动态？\n删除后无法恢复", "再想想", "确定");
        bundle.putSerializable("data", labelInfo);
        dialog.setArguments(bundle);
        dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                showProgress();
                viewModel.deleteBlog(blog.getId());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(this);
    }

    /**
     * Success closes the screen; failure keeps it open with a toast. Both dismiss the progress
     * shown by the delete dialog.
     */
    public final void onDeleteResult(DataResult result) {
        if (result.getRetCd() == 0) {
            dismissProgress();
            showToast("动态删除成功");
            finish();
        } else {
            dismissProgress();
            showToast("动态删除失败，请稍后重试");
        }
    }

    /**
     * A null value is the cleared state written at the end of this method, so it is ignored.
     */
    public final void onFollowResult(DataResult<Author> result) {
        if (result == null) {
            return;
        }
        // Only the following flag from the result is copied onto the existing author, keeping its
        // other fields.
        if (result.isSuccess()) {
            showToast("关注成功");
            binding.btnFollow.setVisibility(View.GONE);
            Author author = blog.getAuthor();
            author.setFollowing(result.getResult().isFollowing());
            blog.setAuthor(author);
        } else {
            showToast(result.getErrorMessage());
        }
        // Clearing the LiveData keeps the same result from being delivered again when the observer
        // is reattached; that null comes straight back here and is skipped by the guard.
        viewModel.getAuthorData().setValue(null);
    }

    /**
     * Replaces whatever fragment occupies the player container with a new DressPlayFragment; the
     * commit runs asynchronously.
     */
    public final void addDressPlayFragment() {
        dressPlayFragment = new DressPlayFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131296550, dressPlayFragment);
        transaction.commit();
    }

    /**
     * Rebuilds the player outfit: clears fittings, sets the current user's dress ids, applies the
     * user's own fitting items, then the post's fittings in list order, and makes the player
     * layout opaque. A failed or empty result leaves the player untouched. loadFittings is only
     * requested after addDressPlayFragment in bindBlog.
     */
    public final void onFittingResult(DataResult<List<Fitting>> result) {
        if (result.isSuccess() && CollectionUtils.isNotEmpty(result.getResult())) {
            dressPlayFragment.clearFittings();
            dressPlayFragment.setDressIds(UserManager.getInstance().getDressIds());
            if (UserManager.getInstance().getDressInfo() != null) {
                for (Fitting fitting : UserManager.getInstance().getDressInfo().getFittingItems()) {
                    dressPlayFragment.applyFitting(fitting);
                }
            }
            for (Fitting fitting : result.getResult()) {
                dressPlayFragment.applyFitting(fitting);
            }
            binding.layoutDressPlay.setAlpha(1f);
        }
    }
}
