/*
 * Lists who praised a blog post: each row shows the praising user's circular avatar, nickname and
 * the praise time, and tapping it opens that user's profile through UserActivity. Each holder
 * remembers its pending Glide avatar target and clears it at the start of every bind, so a
 * recycled row never receives a bitmap requested for an earlier praise. Praises come in through
 * setPraises.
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

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.response.BlogPraiseResponse;
import com.ralretro.gm.dress.ui.activity.UserActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.ui.binding.PraiseItemBinding;

import java.util.List;

public class BlogPraiseAdapter extends RecyclerView.Adapter<BlogPraiseAdapter.PraiseViewHolder> {

    /**
     * Read by reference; setPraises does not notify, so a refresh is needed before new data shows.
     */
    public List<BlogPraiseResponse> praises;
    public Context context;

    public BlogPraiseAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PraiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PraiseItemBinding binding = PraiseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PraiseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PraiseViewHolder holder, int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());

        BlogPraiseResponse praise = praises.get(position);

        Author user = praise.getPraiseUser();
        // Cancels the request left from the holder's previous bind before a new one starts; the
        // field is then emptied so that a row without a user holds no target.
        Glide.with(context).clear(holder.avatarTarget);
        holder.avatarTarget = null;
        // Avatar and nickname come from the praise's user; rows without one are cleared.
        if (user != null) {
            holder.avatarTarget = Glide
                    .with(context)
                    .asBitmap()
                    .load(user.getAvatar())
                    .placeholder(R.drawable.avatar_placeholder)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The cast requires the context to be an Activity; results that arrive
                            // after it is destroyed are ignored.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }

                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCircular(true);

                            holder.binding.avatarView.setImageDrawable(drawable);
                        }
                    });

            holder.binding.nicknameText.setText(user.getNickname());
        } else {
            // The placeholder and empty nickname overwrite whatever a recycled row showed for its
            // previous praise.
            holder.binding.avatarView.setImageResource(R.drawable.avatar_placeholder);
            holder.binding.nicknameText.setText("");
        }

        // The time goes through TimeUtils.millis2String with the pattern "yyyy-MM-dd HH:mm", so minutes are the
        // finest unit shown. Fixed text comes before it.
        holder.binding.praiseTimeText.setText("赞了你 " + TimeUtils.millis2String(praise.getPraiseTime(), "yyyy-MM-dd HH:mm"));
        // The lambda captures this bind's praise, so a tap always refers to the row's current
        // data; openUserProfile does not use the view argument.
        holder.binding
                .getRoot()
                .setOnClickListener(view -> this.openUserProfile(praise, view));
    }

    private void openUserProfile(BlogPraiseResponse praise, View view) {
        // A row without a user does nothing on tap; otherwise the user's id goes to
        // UserActivity.start with the adapter's context.
        if (praise.getPraiseUser() != null){
            UserActivity.start(this.context, praise.getPraiseUser().getId());
        }
    }

    public void setPraises(List<BlogPraiseResponse> praises) {
        this.praises = praises;
    }

    @Override
    public int getItemCount() {
        return praises == null ? 0 : praises.size();
    }

    public class PraiseViewHolder extends RecyclerView.ViewHolder {

        public PraiseItemBinding binding;

        /**
         * Kept between binds only so that the next bind can clear it; null when the last bound
         * praise had no user.
         */
        private SimpleTarget<Bitmap> avatarTarget;

        public PraiseViewHolder(PraiseItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
