/*
 * Lists received likes: each row shows the liker's circular avatar and nickname, a line saying
 * whether a post or a comment was liked with the time, the liked post's first image, and the
 * user's own comment when there is one. The owner sets the list with setPraises. Each branch that
 * fills a view has a matching branch that clears it, so recycled rows never keep the previous
 * like's avatar, image or comment. Tapping a row opens BlogDetailActivity with the like's post.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PraiseItemBinding;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.response.ReceivePraiseResponse;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.PraiseViewHolder> {

    public class PraiseViewHolder extends RecyclerView.ViewHolder {

        public PraiseItemBinding binding;

        public PraiseViewHolder(@NonNull PraiseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;

    public List<ReceivePraiseResponse> praises;

    public PraiseAdapter(Context context) {
        this.context = context;
    }

    public void setPraises(List<ReceivePraiseResponse> praises) {
        this.praises = praises;
    }

    @Override
    public int getItemCount() {
        return praises == null ? 0 : praises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PraiseViewHolder holder, int position) {
        // Turns off blankj screen adaptation on the context's resources before the row is bound.
        AdaptScreenUtils.closeAdapt(context.getResources());
        ReceivePraiseResponse praise = praises.get(position);
        Author author = praise.getPraiseUser();
        if (author != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(author.getAvatar())
                    .placeholder(R.drawable.default_head)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.binding.avatar) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Skips applying the bitmap once the host Activity is destroyed;
                            // otherwise the bitmap is shown as a circular drawable.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                                    resource);
                            roundedBitmapDrawable.setCircular(true);
                            holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
            holder.binding.nickname.setText(author.getNickname());
        } else {
            // Cancels any avatar load still pending for this reused view, so it cannot later
            // overwrite the default head set next.
            Glide.with(context).clear(holder.binding.avatar);
            holder.binding.avatar.setImageResource(R.drawable.default_head);
            holder.binding.nickname.setText("");
        }
        // Target type 1 is treated as a liked post and any other value as a liked comment; either
        // way the like time follows in year-month-day hour:minute form.
        if (praise.getTargetType() == 1) {
            holder.binding.praiseText.setText("赞了你的动态 " + TimeUtils.millis2String(praise.getPraiseTime(),
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.binding.praiseText.setText("赞了你的评论 " + TimeUtils.millis2String(praise.getPraiseTime(),
                    "yyyy-MM-dd HH:mm"));
        }
        // Needs both a post and a non-empty image array (ArrayUtils.isEmpty is true for null or
        // zero length); only the image at index 0 is shown.
        if (praise.getBlog() != null && !ArrayUtils.isEmpty(praise.getBlog().getImages())) {
            Glide.with(context).load(praise.getBlog().getImages()[0]).into(holder.binding.blogImage);
        } else {
            // Clearing both the request and the drawable keeps a reused row from showing another
            // post's image.
            Glide.with(context).clear(holder.binding.blogImage);
            holder.binding.blogImage.setImageDrawable(null);
        }
        // StringUtils.isEmpty is true for null and for an empty string, and either case hides the
        // comment line; otherwise the line is shown with its own label prefix.
        if (StringUtils.isEmpty(praise.getCommentContent())) {
            holder.binding.commentText.setVisibility(View.GONE);
        } else {
            holder.binding.commentText.setVisibility(View.VISIBLE);
            holder.binding.commentText.setText("我的评论：" + praise.getCommentContent());
        }
        holder.itemView.setOnClickListener((v) -> onPraiseClick(praise, v));
    }

    /**
     * Opens the post detail screen with the post this like refers to.
     */
    private void onPraiseClick(ReceivePraiseResponse praise, View view) {
        BlogDetailActivity.start(context, praise.getBlog());
    }

    @NonNull
    @Override
    public PraiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PraiseItemBinding binding = PraiseItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PraiseViewHolder(binding);
    }
}
