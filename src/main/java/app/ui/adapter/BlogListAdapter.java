/*
 * Binds a list of blog posts into a RecyclerView using two row layouts chosen by image count. Taps
 * either launch activities directly or go to an OnBlogActionListener. The host calls setBlogs and,
 * optionally, setOnBlogActionListener and setShowFollowButton; none of these setters notifies the
 * RecyclerView, so a change shows only on the next bind. onBindViewHolder fills a row from its
 * Blog and wires each control to a private handler. The praise and collect handlers flip the
 * Blog's own flags and counts in place so a later rebind shows the new state. A per-blog map of
 * send times, shared by both layouts, throttles the flower dialog, and each sent flower briefly
 * shows a bubble with the current user's avatar.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.activity.BlogDressActivity;
import com.ralretro.gm.dress.ui.activity.PaintingListActivity;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.view.CommentFlowerDialog;

import common.util.DateUtils;
import common.util.ListUtils;
import shared.util.core.helper.ScreenSizeUtil;
import common.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import common.util.ThreadUtils;

import app.manager.UserManager;
import app.ui.binding.ItemImageBlogBinding;
import app.ui.binding.ItemTextBlogBinding;

import java.util.HashMap;
import java.util.List;

public class BlogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference. Null counts as empty in getItemCount, while getItemViewType
     * and onBindViewHolder index it directly.
     */
    public List<Blog> blogs;
    /**
     * Used for Glide, resources and activity launches. The image callbacks cast it to Activity, so
     * it must be an Activity instance or they throw.
     */
    public Context context;
    public OnBlogActionListener listener;
    /**
     * When false, every row hides its whole header root (avatar, nickname, time and follow
     * button), not only the follow button.
     */
    public boolean showFollowButton = true;

    /**
     * Maps a blog id to the wall-clock millisecond time of the last flower sent through this
     * adapter. Both row layouts share it, and it is written only once the flower dialog calls
     * back. A missing entry counts as time zero, so the first flower for a blog is never
     * throttled.
     */
    public HashMap<Long, Long> lastFlowerTimes = new HashMap<>();

    public void setBlogs(List<Blog> blogs) {
        this.blogs = blogs;
    }

    public BlogListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return blogs == null ? 0 : blogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        Blog blog = blogs.get(position);
        // The view type is the image count: 0 for a null images array, otherwise its length, so an
        // empty array also gives 0. Example: a blog with three images yields type 3, and
        // onCreateViewHolder maps every non-zero type to the same text-blog layout.
        if (blog.getImages() == null) return 0;
        return blog.getImages().length;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position and Blog are copied into finals so every click lambda below captures the values
        // from this bind; callbacks report the index as it was when the row was bound.
        final int currentPosition = position;
        Blog blog = blogs.get(position);
        final Blog finalBlog = blog;
        Author author = blog.getAuthor();

        ScreenUtils.closeAdapt(context.getResources());

        // ImageBlogViewHolder rows come from view type 0, meaning no images. The else branch
        // handles TextBlogViewHolder rows, which are created only for blogs with at least one
        // image.
        if (viewHolder instanceof ImageBlogViewHolder) {

            final ImageBlogViewHolder itemViewHolder = (ImageBlogViewHolder) viewHolder;

            // Avatar, nickname and follow button are set only when the blog has an author; with a
            // null author these views are not touched, though the header's visibility is still set
            // below.
            if (author != null) {

                // Loads the avatar as a bitmap with a placeholder, and overrides the target's
                // default handling so the bitmap is wrapped in a circular drawable before it is
                // shown.
                Glide.with(context)
                        .asBitmap()
                        .load(author.getAvatar())
                        .placeholder(2131231078)
                        .fitCenter()
                        .into(new BitmapImageViewTarget(itemViewHolder.binding.layoutHeader.ivAvatar) {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                // Glide can deliver after the hosting activity is gone. Returning
                                // early avoids touching the views or resources of a destroyed
                                // activity.
                                if (((Activity) context).isDestroyed()) {
                                    return;
                                }

                                RoundedBitmapDrawable circledImageDrawable;
                                circledImageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circledImageDrawable.setCircular(true);
                                itemViewHolder.binding.layoutHeader.ivAvatar.setImageDrawable(circledImageDrawable);

                            }
                        });

                itemViewHolder.binding.layoutHeader.tvNickname.setText(author.getNickname());

                // Tapping the avatar opens the author's profile directly, without going through
                // the listener.
                itemViewHolder.binding.layoutHeader.ivAvatar.setOnClickListener((view) -> {
                    openUserProfile(author, view);
                });

                // The follow button shows only for authors not yet followed. The adapter never
                // changes isFollowing itself, so the button hides only after the author object is
                // updated and the row is rebound.
                if (author.isFollowing()) {
                    itemViewHolder.binding.layoutHeader.btnFollow.setVisibility(View.GONE);
                } else {
                    itemViewHolder.binding.layoutHeader.btnFollow.setVisibility(View.VISIBLE);
                }

                itemViewHolder.binding.layoutHeader.btnFollow.setOnClickListener((view) -> {
                    onFollowClickImage(currentPosition, finalBlog, view);
                });
            }

            if (showFollowButton) {
                itemViewHolder.binding.layoutHeader.getRoot().setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutHeader.getRoot().setVisibility(View.GONE);
            }

            String timeText = DateUtils.formatTimeSpan(blog.getTimeCreate());
            itemViewHolder.binding.layoutHeader.tvTime.setText(timeText);

            itemViewHolder.binding.tvContent.setText(blog.getContent());

            // The counter line joins the praise and comment counts with fixed Chinese labels. A
            // praise tap changes getCountPraise on the Blog but not this text, which catches up on
            // the next bind.
            itemViewHolder.binding.layoutActions.tvCount.setText(blog.getCountPraise() + "个赞 · " + blog.getCountComment() + "条评论");

            // A fresh CommentAdapter2 and vertical LinearLayoutManager are attached on every bind.
            // The tapped comment's index reaches openBlogDetailAt, but only the blog is passed on
            // to BlogDetailActivity.start.
            if (ListUtils.isNotEmpty(blog.getComments())) {

                itemViewHolder.binding.layoutActions.rvComments.setVisibility(View.VISIBLE);

                CommentAdapter2 commentAdapter = new CommentAdapter2(context);
                commentAdapter.setComments(blog.getComments());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                itemViewHolder.binding.layoutActions.rvComments.setLayoutManager(layoutManager);
                itemViewHolder.binding.layoutActions.rvComments.setAdapter(commentAdapter);
                commentAdapter.setListener((position2) -> {
                    openBlogDetailAt(finalBlog, position2);
                });

            } else {
                // Hidden otherwise, so a recycled row drops the comment list of the blog it showed
                // before.
                itemViewHolder.binding.layoutActions.rvComments.setVisibility(View.GONE);
            }

            // The icon is chosen here from the Blog flag and swapped in place by the praise
            // handler. Both places must use the same two resources for the icon to stay in sync
            // with the flag.
            if (blog.isMyPraised()) {
                itemViewHolder.binding.layoutActions.ivPraise.setImageResource(2131231086);
            } else {
                itemViewHolder.binding.layoutActions.ivPraise.setImageResource(2131231085);
            }

            // The same pairing applies to the collect icon and collectImageBlog.
            if (blog.isCollect()) {
                itemViewHolder.binding.layoutActions.ivCollect.setImageResource(2131231123);
            } else {
                itemViewHolder.binding.layoutActions.ivCollect.setImageResource(2131231122);
            }


            // The holder is passed so the handler can change the icon immediately, without waiting
            // for a rebind.
            itemViewHolder.binding.layoutActions.ivPraise.setOnClickListener((view) -> {
                praiseImageBlog(currentPosition, finalBlog, itemViewHolder, view);
            });

            itemViewHolder.binding.layoutActions.ivCollect.setOnClickListener((view) -> {
                collectImageBlog(currentPosition, finalBlog, itemViewHolder, view);
            });


            if (blog.isHasDressInfo()) {
                itemViewHolder.binding.layoutActions.btnDressInfo.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutActions.btnDressInfo.setVisibility(View.GONE);
            }

            // The link button appears only for type 1 or 2. Its handler sends type 2 to the
            // painting list and any other type to a web page, so a visible button on a type 1 blog
            // opens the web page.
            if (blog.getType() == 1 || blog.getType() == 2 ) {
                itemViewHolder.binding.layoutActions.btnLink.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutActions.btnLink.setVisibility(View.GONE);
            }
            itemViewHolder.binding.layoutActions.btnLink.setOnClickListener((view) -> {
                openBlogLinkImage(finalBlog, view);
            });
            // The dress-info button launches BlogDressActivity directly, while the dress button
            // below is delegated to the listener's onDressClick.
            itemViewHolder.binding.layoutActions.btnDressInfo.setOnClickListener((view) -> {
                openDressPage(finalBlog, view);
            });

            itemViewHolder.binding.layoutActions.btnDress.setOnClickListener((view)->{
                onDressButtonClickImage(currentPosition, finalBlog, view);
            });

            // In this layout the action area's root and the content text both report onItemClick.
            // In the text-blog layout the whole row root is wired instead.
            itemViewHolder.binding.layoutActions.getRoot().setOnClickListener((view) -> {
                onItemClick(currentPosition, finalBlog, view);
            });

            itemViewHolder.binding.tvContent.setOnClickListener((view) -> {
                onImageClick(currentPosition, finalBlog, view);
            });


            // Flower taps first pass the per-blog cooldown in sendFlowerImageBlog; only then does
            // a dialog open.
            itemViewHolder.binding.layoutActions.btnFlower.setOnClickListener((view) -> {
                sendFlowerImageBlog(blog, itemViewHolder, view);

            });

        } else if (viewHolder instanceof TextBlogViewHolder) {

            // This branch handles rows for blogs with images. Header, counts, comments and action
            // buttons mirror the other branch through separately named handlers that behave the
            // same way.
            final TextBlogViewHolder itemViewHolder = (TextBlogViewHolder) viewHolder;

            if (author != null) {

                Glide.with(context)
                        .asBitmap()
                        .load(author.getAvatar())
                        .placeholder(2131231078)
                        .fitCenter()
                        .into(new BitmapImageViewTarget(itemViewHolder.binding.layoutHeader.ivAvatar) {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (((Activity) context).isDestroyed()) {
                                    return;
                                }

                                RoundedBitmapDrawable circledImageDrawable;
                                circledImageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circledImageDrawable.setCircular(true);
                                itemViewHolder.binding.layoutHeader.ivAvatar.setImageDrawable(circledImageDrawable);
                            }
                        });

                itemViewHolder.binding.layoutHeader.tvNickname.setText(author.getNickname());

                itemViewHolder.binding.layoutHeader.ivAvatar.setOnClickListener((view) -> {
                    openUserProfileText(author, view);

                });

                if (author.isFollowing()) {
                    itemViewHolder.binding.layoutHeader.btnFollow.setVisibility(View.GONE);
                } else {
                    itemViewHolder.binding.layoutHeader.btnFollow.setVisibility(View.VISIBLE);
                }

                itemViewHolder.binding.layoutHeader.btnFollow.setOnClickListener((view) -> {
                    onFollowClickText(currentPosition, finalBlog, view);
                });
            }


            if (showFollowButton) {
                itemViewHolder.binding.layoutHeader.getRoot().setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutHeader.getRoot().setVisibility(View.GONE);
            }

            String timeText = DateUtils.formatTimeSpan(blog.getTimeCreate());
            itemViewHolder.binding.layoutHeader.tvTime.setText(timeText);

            // The content view is hidden when the text is empty, so an image-only post has no
            // blank text line. The other branch always shows its content view.
            if (!StringUtils.isEmpty(blog.getContent())) {
                itemViewHolder.binding.tvContent.setText(blog.getContent());
                itemViewHolder.binding.tvContent.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.tvContent.setVisibility(View.GONE);
            }


            // Only the first image is shown. The view type guarantees that the array has at least
            // one entry here.
            String imageUrl = blog.getImages()[0];

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewHolder.binding.ivImage.getLayoutParams();
            // The height keeps a 330:450 width-to-height ratio against the screen width minus
            // 30dp, and the multiplication happens before the integer division. Example: a 1080px
            // screen at 3x density gives (1080 - 90) * 450 / 330 = 1350px.
            params.height = (ScreenSizeUtil.getScreenWidth() - ScreenUtils.dpToPx(30f)) * 450 / 330;
            itemViewHolder.binding.ivImage.setLayoutParams(params);

            // The URL is kept as the view's tag so the delayed Glide callback can check whether
            // the view still belongs to this bind.
            itemViewHolder.binding.ivImage.setTag(imageUrl);
            // With a SimpleTarget, Glide does not set the bitmap itself; the callback applies it
            // only after the checks below. thumbnail(0.7f) asks Glide for a 70%-size preview of
            // the same image first.
            Glide.with(context)
                    .asBitmap()
                    .thumbnail(0.7f)
                    .load(imageUrl)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            if (((Activity) context).isDestroyed()) {
                                return;
                            }

                            // If the row has been rebound to another URL since this load started,
                            // the bitmap belongs to an earlier blog and is dropped. The comparison
                            // is by reference against this bind's String.
                            if (itemViewHolder.binding.ivImage.getTag() != imageUrl) {
                                return;
                            }

                            RoundedBitmapDrawable circledImageDrawable;
                            circledImageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            itemViewHolder.binding.ivImage.setImageDrawable(circledImageDrawable);


                        }
                    });


            if (blog.isMyPraised()) {
                itemViewHolder.binding.layoutActions.ivPraise.setImageResource(2131231086);
            } else {
                itemViewHolder.binding.layoutActions.ivPraise.setImageResource(2131231085);
            }

            if (blog.isCollect()) {
                itemViewHolder.binding.layoutActions.ivCollect.setImageResource(2131231123);
            } else {
                itemViewHolder.binding.layoutActions.ivCollect.setImageResource(2131231122);
            }

            itemViewHolder.binding.layoutActions.tvCount.setText(blog.getCountPraise() + "个赞 · " + blog.getCountComment() + "条评论");

            if (ListUtils.isNotEmpty(blog.getComments())) {
                itemViewHolder.binding.layoutActions.rvComments.setVisibility(View.VISIBLE);

                CommentAdapter2 commentAdapter = new CommentAdapter2(context);
                commentAdapter.setComments(blog.getComments());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                itemViewHolder.binding.layoutActions.rvComments.setLayoutManager(layoutManager);
                itemViewHolder.binding.layoutActions.rvComments.setAdapter(commentAdapter);
                // Comment taps open the detail screen through openBlogDetail, which passes only
                // the blog.
                commentAdapter.setListener((position2) -> {
                    openBlogDetail(finalBlog, position2);
                });

            } else {
                itemViewHolder.binding.layoutActions.rvComments.setVisibility(View.GONE);
            }

            itemViewHolder.binding.layoutActions.ivPraise.setOnClickListener((view) -> {
                praiseTextBlog(currentPosition, finalBlog, itemViewHolder, view);

            });

            itemViewHolder.binding.layoutActions.ivCollect.setOnClickListener((view) -> {
                collectTextBlog(currentPosition, finalBlog, itemViewHolder, view);

            });

            if (blog.isHasDressInfo()) {
                itemViewHolder.binding.layoutActions.btnDressInfo.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutActions.btnDressInfo.setVisibility(View.GONE);
            }

            if (blog.getType() == 1 || blog.getType() == 2 ) {
                itemViewHolder.binding.layoutActions.btnLink.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.layoutActions.btnLink.setVisibility(View.GONE);
            }
            itemViewHolder.binding.layoutActions.btnLink.setOnClickListener((view) -> {
                openBlogLinkText(finalBlog, view);

            });
            itemViewHolder.binding.layoutActions.btnDressInfo.setOnClickListener((view) -> {
                openDressPageText(finalBlog, view);

            });

            itemViewHolder.binding.layoutActions.btnDress.setOnClickListener((view)->{
                onDressButtonClickText(currentPosition, finalBlog, view);
            });

            // In this layout the whole row root reports onItemClick, and the content text has its
            // own listener that reports the same callback.
            itemViewHolder.binding.getRoot().setOnClickListener((view) -> {
                onCommentBlockClick(currentPosition, finalBlog, view);

            });
            itemViewHolder.binding.tvContent.setOnClickListener((view) -> {
                onBlogTextClick(currentPosition, finalBlog, view);
            });

            itemViewHolder.binding.layoutActions.btnFlower.setOnClickListener((view) -> {
                sendFlowerTextBlog(blog, itemViewHolder, view);
            });
        }

    }

    /**
     * Starts the detail screen for the blog; the comment index is accepted but not forwarded.
     */
    private void openBlogDetailAt(Blog blog, int position) {
        BlogDetailActivity.start(context, blog);

    }

    /**
     * All four item-click handlers report the same onItemClick callback and do nothing when no
     * listener is set. They differ only in which view is wired to them.
     */
    private void onItemClick(int currentPosition, Blog finalBlog, View view) {

        if (listener != null) {
            listener.onItemClick(currentPosition, finalBlog);
        }
    }

    private void onImageClick(int currentPosition, Blog finalBlog, View view) {

        if (listener != null) {
            listener.onItemClick(currentPosition, finalBlog);
        }
    }


    private void onCommentBlockClick(int currentPosition, Blog finalBlog, View view) {
        if (listener != null) {
            listener.onItemClick(currentPosition, finalBlog);
        }
    }

    private void onBlogTextClick(int currentPosition, Blog finalBlog, View view) {
        if (listener != null) {
            listener.onItemClick(currentPosition, finalBlog);
        }

    }


    /**
     * View type 0, which getItemViewType returns for blogs without images, gets the
     * ItemImageBlogBinding layout. Every other count gets ItemTextBlogBinding, whose bind reads
     * images[0]. Inflating with attachToRoot false lets the RecyclerView attach the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            ItemImageBlogBinding binding;
            binding = ItemImageBlogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            ImageBlogViewHolder viewHolder = new ImageBlogViewHolder(binding);
            return viewHolder;
        } else {
            ItemTextBlogBinding binding;
            binding = ItemTextBlogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            TextBlogViewHolder viewHolder = new TextBlogViewHolder(binding);
            return viewHolder;
        }
    }


    /**
     * Both follow handlers forward to onFollowClick only when a listener is set; the adapter does
     * not change the follow state.
     */
    private void onFollowClickImage(int position, Blog blog, View view) {

        if (listener != null) {
            listener.onFollowClick(position, blog);
        }
    }

    /**
     * Both profile handlers open UserActivity with the author's id; the view argument is not read.
     */
    private void openUserProfileText(Author author, View view) {

        UserActivity.start(context, author.getId());

    }

    private void openUserProfile(Author author, View view) {

        UserActivity.start(context, author.getId());
    }

    private void onFollowClickText(int position, Blog blog, View view) {

        if (listener != null) {
            listener.onFollowClick(position, blog);
        }
    }

    /**
     * Holds the binding for view type 0 rows, so onBindViewHolder and the handlers can reach the
     * header and action views through fields.
     */
    public class ImageBlogViewHolder extends RecyclerView.ViewHolder {

        public ItemImageBlogBinding binding;

        public ImageBlogViewHolder(ItemImageBlogBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

    }


    /**
     * Holds the binding for rows with images. The praise, collect and flower handlers keep this
     * holder so they can update its views after a tap.
     */
    public class TextBlogViewHolder extends RecyclerView.ViewHolder {

        public ItemTextBlogBinding binding;

        public TextBlogViewHolder(ItemTextBlogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private void openBlogDetail(Blog blog, int position) {
        BlogDetailActivity.start(context, blog);
    }

    /**
     * The listener is told the state the blog is about to have; then the icon, count and flag are
     * updated locally without waiting for any result. Example: an unpraised blog with 5 praises
     * produces onPraiseChanged(position, blog, true), the praised icon, a count of 6 and
     * isMyPraised true, and a second tap returns it to 5. The flag has not flipped yet when the
     * listener runs, so the listener must read the boolean argument rather than
     * blog.isMyPraised().
     */
    private void praiseTextBlog(int currentPosition, Blog blog, TextBlogViewHolder holder, View view) {
        if (listener != null) {
            listener.onPraiseChanged(currentPosition, blog, !blog.isMyPraised());
        }

        if (blog.isMyPraised()) {

            holder.binding.layoutActions.ivPraise.setImageResource(2131231085);

            blog.setCountPraise(blog.getCountPraise() - 1);
        } else {

            holder.binding.layoutActions.ivPraise.setImageResource(2131231086);

            blog.setCountPraise(blog.getCountPraise() + 1);
        }
        blog.setMyPraised(!blog.isMyPraised());

    }

    /**
     * Collecting follows the same pattern: the listener gets the new state, then the icon and the
     * Blog flag flip. There is no count to adjust.
     */
    private void collectTextBlog(int currentPosition, Blog blog, TextBlogViewHolder holder, View view) {
        if (listener != null) {
            listener.onCollectChanged(currentPosition, blog, !blog.isCollect());
        }

        if (blog.isCollect()) {

            holder.binding.layoutActions.ivCollect.setImageResource(2131231122);

        } else {

            holder.binding.layoutActions.ivCollect.setImageResource(2131231123);
        }
        blog.setCollect(!blog.isCollect());


    }

    /**
     * This is reachable only while the button is visible, that is for type 1 or 2. Type 2 opens
     * the painting list; any other type opens a fixed page in WebViewActivity, with false as the
     * last argument.
     */
    private void openBlogLinkText(Blog blog, View view) {

        if (blog.getType() == 2) {
            PaintingListActivity.start(context);
        } else {

            WebViewActivity.startWithBack(context, "https://static.journal.example/dress/journal/index.html#/", false);
        }

    }

    /**
     * Opens the dress info screen for this blog directly; the listener is not involved.
     */
    private void openDressPageText(Blog blog, View view) {
        BlogDressActivity.start(context, blog);

    }

    /**
     * Dress button taps are left to the listener; without one they do nothing.
     */
    private void onDressButtonClickText(int position, Blog blog, View view) {

        if (listener != null) {
            listener.onDressClick(position, blog);
        }
    }

    private void onDressButtonClickImage(int position, Blog blog, View view) {

        if (listener != null) {
            listener.onDressClick(position, blog);
        }
    }

    /**
     * Behaves the same as praiseTextBlog; only the holder type differs.
     */
    private void praiseImageBlog(int currentPosition, Blog blog, ImageBlogViewHolder holder, View view) {



        if (listener != null) {
            listener.onPraiseChanged(currentPosition, blog, !blog.isMyPraised());
        }

        if (blog.isMyPraised()) {
            holder.binding.layoutActions.ivPraise.setImageResource(2131231085);
            blog.setCountPraise(blog.getCountPraise() - 1);
        } else {
            holder.binding.layoutActions.ivPraise.setImageResource(2131231086);
            blog.setCountPraise(blog.getCountPraise() + 1);
        }
        blog.setMyPraised(!blog.isMyPraised());

    }

    /**
     * Behaves the same as collectTextBlog; only the holder type differs.
     */
    private void collectImageBlog(int currentPosition, Blog blog, ImageBlogViewHolder holder, View view) {

        if (listener != null) {
            listener.onCollectChanged(currentPosition, blog, !blog.isCollect());
        }

        if (blog.isCollect()) {
            holder.binding.layoutActions.ivCollect.setImageResource(2131231122);
        } else {
            holder.binding.layoutActions.ivCollect.setImageResource(2131231123);
        }
        blog.setCollect(!blog.isCollect());

    }

    private void openBlogLinkImage(Blog blog, View view) {

        if (blog.getType() == 2) {
            PaintingListActivity.start(context);
        } else {
            WebViewActivity.startWithBack(context, "https://static.journal.example/dress/journal/index.html#/", false);
        }

    }

    private void openDressPage(Blog blog, View view) {
        BlogDressActivity.start(context, blog);
    }

    /**
     * Handlers read this field at tap time, so rows that are already bound use the newest listener
     * as soon as it is set.
     */
    public void setOnBlogActionListener(OnBlogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only rows bound after the call, because nothing is notified here.
     */
    public void setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
    }

    /**
     * Callbacks for actions the adapter does not carry out itself. Each passes the adapter
     * position captured when the row was bound.
     */
    public interface OnBlogActionListener {

        /**
         * isPraised is the state after the tap, and it is sent before the adapter flips the Blog's
         * flag.
         */
        void onPraiseChanged(int position, Blog blog, boolean isPraised);

        /**
         * isCollected is the state after the tap, and it is sent before the Blog's flag flips.
         */
        void onCollectChanged(int position, Blog blog, boolean isCollected);

        void onDressClick(int position, Blog blog);

        void onFollowClick(int position, Blog blog);

        void onItemClick(int position, Blog blog);


    }


    /**
     * Throttles flowers per blog id, then opens CommentFlowerDialog with the Blog stored as a
     * Serializable under the key "data". Example: if a flower was sent 45 s ago, the elapsed
     * seconds are 45, which is at most 60, so a toast appears and no dialog opens. After 61 s the
     * dialog opens. Because of integer division, any gap shorter than 61 full seconds is blocked.
     */
    private void sendFlowerImageBlog(Blog blog, ImageBlogViewHolder holder, View view) {

        // With no entry the time is 0, so the elapsed seconds span the whole epoch and the check
        // passes.
        Long lastFlowerTime = lastFlowerTimes.get(blog.getId());

        if (lastFlowerTime == null) {
            lastFlowerTime = 0L;
        }
        // at most one flower per blog per minute
        long secondsFromLastFlowerTime = (System.currentTimeMillis() - lastFlowerTime) / 1000;
        if (secondsFromLastFlowerTime <= 60) {
            ToastUtils.showShort("送花太快，也需要休息一下哦~");

            return;
        }

        CommentFlowerDialog dialog = new CommentFlowerDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", blog);
        dialog.setArguments(args);
        // The send time is recorded only when the dialog calls this listener with its text;
        // opening the dialog alone leaves the cooldown unchanged.
        dialog.setListener((text) -> {
            showFlowerBubbleImage(blog, holder, text);

        });
        dialog.show(context);

    }

    /**
     * Stamps the cooldown, shows the flower layout with the current user's avatar and the dialog's
     * text, and schedules the layout to hide again.
     */
    private void showFlowerBubbleImage(Blog blog, ImageBlogViewHolder holder, String data) {

        lastFlowerTimes.put(blog.getId(), System.currentTimeMillis());

        holder.binding.layoutActions.layoutFlower.setVisibility(View.VISIBLE);
        // Reads the signed-in user from UserManager; getUser() must return a user here, or
        // getAvatar() throws.
        Glide.with(context)
                .asBitmap()
                .thumbnail(0.7f)
                .load((UserManager.getInstance().getUser().getAvatar()))
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        if (((Activity) context).isDestroyed()) {
                            return;
                        }

                        RoundedBitmapDrawable circledImageDrawable;
                        circledImageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circledImageDrawable.setCircular(true);
                        holder.binding.layoutActions.ivFlowerAvatar.setImageDrawable(circledImageDrawable);
                    }
                });
        holder.binding.layoutActions.tvFlowerText.setText(data);
        // hide the flower bubble after 3 seconds
        ThreadUtils.executeDelayed(new ThreadUtils.BackgroundTask<Object>() {

            // The background step does no work. The task exists only so onSuccess runs after the
            // 3000 ms delay.
            @Override
            public Object doInBackground() throws Throwable {

                return null;
            }

            @Override
            public void onSuccess(Object result) {

                // Skips hiding the bubble once the activity is destroyed, so views of a finished
                // screen are not touched.
                if (!((Activity) context).isDestroyed()) {
                    holder.binding.layoutActions.layoutFlower.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFail(Throwable t) {

            }
        }, 3000L);

    }

    /**
     * Uses the same throttle and dialog as sendFlowerImageBlog and shares lastFlowerTimes with it,
     * so a flower on a blog counts in both layouts.
     */
    private void sendFlowerTextBlog(Blog blog, TextBlogViewHolder holder, View view) {
        Long lastFlowerTime = lastFlowerTimes.get(blog.getId());

        if (lastFlowerTime == null) {
            lastFlowerTime = 0L;
        }
        // at most one flower per blog per minute
        long secondsFromLastFlowerTime = (System.currentTimeMillis() - lastFlowerTime) / 1000;
        if (secondsFromLastFlowerTime <= 60) {
            ToastUtils.showShort("送花太快，也需要休息一下哦~");

            return;
        }

        CommentFlowerDialog dialog = new CommentFlowerDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", blog);
        dialog.setArguments(args);
        dialog.setListener((text) -> {
            showFlowerBubbleText(holder, blog, text);
        });
        dialog.show(context);
    }

    /**
     * Does the same as showFlowerBubbleImage, except that the layout is shown before the time is
     * stamped; the order does not change the outcome.
     */
    private void showFlowerBubbleText(TextBlogViewHolder holder, Blog blog, String text) {

        holder.binding.layoutActions.layoutFlower.setVisibility(View.VISIBLE);

        lastFlowerTimes.put(blog.getId(), System.currentTimeMillis());

        Glide.with(context)
                .asBitmap()
                .thumbnail(0.7f)
                .load((UserManager.getInstance().getUser().getAvatar()))
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        if (((Activity) context).isDestroyed()) {
                            return;
                        }

                        RoundedBitmapDrawable circledImageDrawable;
                        circledImageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circledImageDrawable.setCircular(true);
                        holder.binding.layoutActions.ivFlowerAvatar.setImageDrawable(circledImageDrawable);
                    }
                });
        holder.binding.layoutActions.tvFlowerText.setText(text);
        // hide the flower bubble after 3 seconds
        ThreadUtils.executeDelayed(new ThreadUtils.BackgroundTask<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (!((Activity) context).isDestroyed()) {
                    holder.binding.layoutActions.layoutFlower.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        }, 3000L);

    }
}
