/*
 * Renders the comments of one blog post, each row showing the commenter's circular avatar,
 * nickname, creation time and text, with a reply prefix when the comment targets another author.
 * The owner supplies the list with setComments and the post with setBlog; the post is needed only
 * when a row is long-pressed. A reply tap is forwarded to CommentActionListener, and an avatar tap
 * opens UserActivity for that author. A long press opens BlogCommentDialog, whose delete callback
 * removes the comment from the shared list and refreshes every row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BlogCommentItemBinding;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.view.BlogCommentDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class BlogCommentAdapter extends RecyclerView.Adapter<BlogCommentAdapter.BlogCommentViewHolder> {

    public class BlogCommentViewHolder extends RecyclerView.ViewHolder {

        public BlogCommentItemBinding binding;

        public BlogCommentViewHolder(@NonNull BlogCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CommentActionListener {
        void onCommentAction(int position, BlogComment comment);
    }

    public List<BlogComment> comments;

    public Context context;

    public CommentActionListener listener;

    /**
     * Post the comments belong to; its id is copied into a comment before the dialog receives it,
     * so setBlog has to be called before any long press.
     */
    public Blog blog;

    public BlogCommentAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CommentActionListener listener) {
        this.listener  = listener;
    }

    public void setComments(List<BlogComment> comments) {
        this.comments = comments;
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BlogCommentViewHolder holder, int position) {
        // Switches off blankj screen adaptation on the context's resources before the row's sizes
        // and text are applied.
        AdaptScreenUtils.closeAdapt(context.getResources());
        AdaptScreenUtils.closeAdapt(context.getResources());
        BlogComment model = comments.get(position);
        Author author = model.getAuthor();
        // The root is made visible on every bind, so a reused row is shown regardless of the state
        // it was left in.
        holder.binding.getRoot().setVisibility(View.VISIBLE);
        // The creation time is read as epoch milliseconds and rendered as year-month-day followed
        // by a 24-hour hours:minutes time.
        holder.binding.time.setText(TimeUtils.millis2String(model.getTimeCreate(), "yyyy-MM-dd HH:mm"));
        // With no author the row falls back to the default head image, a blank nickname and no
        // avatar click, so a reused row neither shows nor opens the previous comment's author.
        if (author != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(author.getAvatar())
                    .placeholder(R.drawable.default_head)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.binding.avatar) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // If the host Activity is destroyed before the bitmap arrives, nothing
                            // is set and the placeholder stays; otherwise the bitmap is shown as a
                            // circular drawable.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCircular(true);
                            holder.binding.avatar.setImageDrawable(drawable);
                        }
                    });
            holder.binding.nickname.setText(author.getNickname());
            holder.binding.avatar.setOnClickListener((v) -> openUser(author, v));
        } else {
            holder.binding.avatar.setImageResource(R.drawable.default_head);
            holder.binding.nickname.setText("");
            holder.binding.avatar.setOnClickListener(null);
        }
        // A comment aimed at another author gets a reply prefix with that author's nickname, then
        // ": " and the content; for nickname Ann and content hi the text is the prefix, then "Ann:
        // hi".
        if (model.getAtAuthor() != null) {
            holder.binding.content.setText("回复" + model.getAtAuthor().getNickname() + ": " + model.getContent());
        } else {
            holder.binding.content.setText(model.getContent());
        }
        holder.binding.reply.setOnClickListener((v) -> onReplyClick(position, model, v));
        holder.binding.getRoot().setOnLongClickListener((v) -> onCommentLongClick(model, holder, v));
    }

    /**
     * Builds a BlogCommentDialog around this comment, stamps it with the current blog's id, passes
     * it serialized under the "data" key and shows it with the adapter's context. Returns false,
     * so the long press is reported as not consumed.
     */
    private boolean onCommentLongClick(BlogComment blogComment, BlogCommentViewHolder holder, View view) {
        BlogCommentDialog dialog = new BlogCommentDialog();
        Bundle bundle = new Bundle();
        blogComment.setBlogId(blog.getId());
        bundle.putSerializable("data", blogComment);
        dialog.setListener(new BlogCommentDialog.BlogCommentListener() {

            @Override
            public void onDeleted(DataResult result) {
                // Only a successful result changes anything; List.remove matches the comment by
                // equals, and notifyDataSetChanged rebinds all rows so the positions captured by
                // their click handlers are refreshed.
                if (result.isSuccess()) {
                    // A successful delete drops the comment from the list.
                    comments.remove(blogComment);
                    notifyDataSetChanged();
                }
            }
        });
        dialog.setArguments(bundle);
        dialog.show(context);
        return false;
    }

    /**
     * Passes the position captured at bind time and the comment to the listener; ignored when no
     * listener is set.
     */
    private void onReplyClick(int position, BlogComment blogComment, View view) {
        if (listener != null) {
            listener.onCommentAction(position, blogComment);
        }
    }

    /**
     * Opens the profile screen for this author's id through UserActivity.start.
     */
    private void openUser(Author author, View view) {
        UserActivity.start(context, author.getId());
    }

    @NonNull
    @Override
    public BlogCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BlogCommentItemBinding binding = BlogCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new BlogCommentViewHolder(binding);
    }
}
