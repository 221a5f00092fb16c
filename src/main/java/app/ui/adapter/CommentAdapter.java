/*
 * Binds blog comments into RecyclerView rows showing a circular author avatar, nickname, text,
 * creation time, praise count and a nested replies list driven by its own BlogCommentAdapter.
 * Praise taps flip the comment's praised flag and count in place and report the new state to the
 * listener; reply taps and reply changes are forwarded with the row position. A long press opens a
 * BlogCommentDialog and drops the comment from the list when the dialog reports success.
 * setComments must supply the list before rows appear, setBlog must run before any long press, and
 * the context must be an Activity because the avatar callback casts it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.view.BlogCommentDialog;

import app.ui.binding.CommentItemBinding;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentItemBinding binding;
        public CommentViewHolder(CommentItemBinding i) {
            super(i.getRoot());
            binding = i;
        }
    }

    /**
     * Used for Glide, resources and starting screens; the avatar callback casts it to Activity.
     */
    public Context context;
    /**
     * Shared by every row: passed to each replies adapter and read for its id on a long press.
     */
    public Blog blog;
    /**
     * Held by reference, so a removal after a successful dialog also changes the caller's list.
     */
    public List<BlogComment> comments;
    public CommentActionListener listener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Turns off the utility library's screen adaptation on these resources at the start of
        // each bind.
        AdaptScreenUtils.closeAdapt(context.getResources());

        // Rows are reused, so visibility is set again on every bind.
        holder.binding.getRoot().setVisibility(View.VISIBLE);
        BlogComment comment = comments.get(position);
        final Author author = comment.getAuthor();
        if (author != null) {
            // A custom BitmapImageViewTarget replaces the default one so the loaded bitmap is
            // shown as a circle instead of the plain image.
            Glide.with(context).asBitmap().load(author.getAvatar())
                    .placeholder(R.drawable.ic_profile_person)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.binding.avatarImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Skips the drawable when the activity is gone, since the load can
                            // finish after the screen has closed.
                            if (!((Activity) context).isDestroyed()) {
                                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                                        bitmap);
                                roundedDrawable.setCircular(true);
                                holder.binding.avatarImage.setImageDrawable(roundedDrawable);
                            }
                        }
                    });
            holder.binding.nameText.setText(author.getNickname());
            // Opens the author's profile by the author's id.
            holder.binding.avatarImage.setOnClickListener(v -> onAuthorClick(author, v));
        } else {
            // Clearing the request stops a load started for an earlier comment from landing in
            // this reused view; then the placeholder, an empty name and no click handler are set.
            Glide.with(context).clear(holder.binding.avatarImage);
            holder.binding.avatarImage.setImageResource(R.drawable.ic_profile_person);
            holder.binding.nameText.setText("");
            holder.binding.avatarImage.setOnClickListener(null);
        }

        holder.binding.contentText.setText(comment.getContent());
        // The creation time is in milliseconds and is shown to the minute with this pattern.
        holder.binding.timeText.setText(TimeUtils.millis2String(comment.getTimeCreate(),
                "yyyy-MM-dd HH:mm"));
        holder.binding.praiseCountText.setText(String.valueOf(comment.getCountPraise()));

        // The icon follows the flag, so the rebind after a praise tap redraws the toggled state.
        if (comment.isMyPraised()) {
            holder.binding.praiseImage.setImageResource(R.drawable.ic_praise_icon_s);
        }
        else {
            holder.binding.praiseImage.setImageResource(R.drawable.ic_action_praise);
        }

        // A fresh replies adapter and layout manager are built on every bind, so nested state does
        // not carry over between comments.
        BlogCommentAdapter repliesAdapter = new BlogCommentAdapter(context);
        repliesAdapter.setComments(comment.getChildren());
        repliesAdapter.setBlog(blog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        holder.binding.repliesList.setLayoutManager(layoutManager);
        holder.binding.repliesList.setAdapter(repliesAdapter);
        // The nested position is dropped; the parent's bind-time position, the parent and the
        // changed child go to onChildChanged.
        repliesAdapter.setListener((pos, c) -> onChildChanged(position, comment, pos, c));

        holder.binding.praiseImage.setOnClickListener(v -> onPraiseClick(position, comment, holder, v));
        holder.binding.replyView.setOnClickListener(v -> onCommentClick(position, comment, v));
        holder.binding.getRoot().setOnLongClickListener(v -> onCommentLongClick(comment, holder, v));
    }

    private void onAuthorClick(Author author, View view) {
        UserActivity.start(context, author.getId());
    }

    /**
     * Reports the target state before flipping it locally. Example: count 5, not praised: the
     * listener gets praise=true, the icon turns praised, the count becomes 6 and the flag true; a
     * second tap reports false and returns to 5. The full rebind afterwards redraws the count
     * text.
     */
    private void onPraiseClick(int position, BlogComment comment, CommentViewHolder holder, View v) {
        if (listener != null) {
            listener.onPraiseChanged(position, comment, !comment.isMyPraised());
        }

        if (comment.isMyPraised()) {
            holder.binding.praiseImage.setImageResource(R.drawable.ic_action_praise);
            comment.setCountPraise(comment.getCountPraise() - 1);
        } else {
            holder.binding.praiseImage.setImageResource(R.drawable.ic_praise_icon_s);
            comment.setCountPraise(comment.getCountPraise() + 1);
        }
        comment.setMyPraised(!comment.isMyPraised());
        notifyDataSetChanged();
    }

    private void onCommentClick(int position, BlogComment comment, View v) {
        if (listener != null) {
            listener.onItemClick(position, comment);
        }
    }

    /**
     * Stamps the blog id onto the comment before serializing it into the dialog arguments, so blog
     * must be set. Returns false, so the long press is reported as not consumed.
     */
    private boolean onCommentLongClick(BlogComment comment, CommentViewHolder holder, View v) {
        BlogCommentDialog commentDialog = new BlogCommentDialog();
        Bundle args = new Bundle();
        comment.setBlogId(blog.getId());
        args.putSerializable("data", comment);
        commentDialog.setArguments(args);
        // drop the item once the dialog reports a successful action
        commentDialog.setListener(result -> {
            if (result.isSuccess()) {
                // List.remove(Object) drops the first element equal to this comment; the full
                // rebind then refreshes the positions captured by the click lambdas.
                comments.remove(comment);
                notifyDataSetChanged();
            }
        });
        commentDialog.show(context);
        return false;
    }

    /**
     * p2 is ignored; only the parent's position and the two comments are forwarded.
     */
    private void onChildChanged(int position, BlogComment comment, int p2, BlogComment c) {
        if (listener != null) {
            listener.onChildChanged(position, comment, c);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        CommentItemBinding bindings =
                CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(bindings);
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
    }

    public void setComments(List<BlogComment> comments) {
        this.comments = comments;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to these callbacks are the ones captured at the last bind.
     */
    public interface CommentActionListener {
        void onItemClick(int position, BlogComment comment);
        void onPraiseChanged(int position, BlogComment comment, boolean praise);
        void onChildChanged(int position, BlogComment parent, BlogComment child);
    }
}
