/*
 * Lists authors with the time each one followed, showing a circular avatar, a nickname, a
 * follow-time label, and either a follow button or a followed label. Taps on the follow button go
 * to an optional listener with the row position and the author, while a tap elsewhere on the row
 * opens the author's profile. The context must be an Activity because the avatar callback casts
 * it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.ui.activity.UserActivity;

import common.util.DateUtils;

import app.ui.binding.UserItemBinding2;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    public Context context;
    public List<Author> authors;
    /**
     * Receives follow-button taps; while null they are ignored.
     */
    public OnUserClickListener clickListener;

    public UserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return authors == null ? 0 : authors.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserItemBinding2 binding = UserItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        UserViewHolder viewHolder = new UserViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        final Author author = authors.get(position);

        Glide.with(context)
                .asBitmap()
                .load(author.getAvatar())
                .placeholder(2131231078)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.avatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A load that finishes after the Activity is destroyed is dropped.
                        Activity activity = (Activity) context;
                        if (activity.isDestroyed()) {
                            return;
                        }
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                    }
                });

        holder.binding.nickname.setText(author.getNickname());
        // The label is a fixed prefix followed by getTimeCreate formatted with the pattern
        // yyyy-MM-dd HH:mm.
        holder.binding.followTime.setText("关注了你 " + DateUtils.format(author.getTimeCreate(), "yyyy-MM-dd HH:mm"));
        holder.binding.followButton.setOnClickListener((v) -> {
            // pos is captured when the row is bound and is not looked up again at click time.
            onUserClick(position, author, v);
        });

        // isFollowing swaps the button for the followed label, and the else branch restores both
        // views on recycled rows.
        if (author.isFollowing()) {
            holder.binding.followButton.setVisibility(View.GONE);
            holder.binding.followedLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.followButton.setVisibility(View.VISIBLE);
            holder.binding.followedLabel.setVisibility(View.GONE);
        }

        // Replaced on every bind so the row opens the author bound now.
        holder.itemView.setOnClickListener((v)-> {
            openUserProfile(author, v);
        });

    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    /**
     * Setting null stops follow-button taps from being forwarded.
     */
    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.clickListener = userClickListener;
    }

    private void onUserClick(int pos, Author user, View view) {
        if (clickListener != null) {
            clickListener.onUserClick(pos, user);
        }
    }

    private void openUserProfile(Author author, View view) {
        // Only the author's id is passed to the profile screen.
        UserActivity.start(context, author.getId());
    }

    public interface OnUserClickListener {
        void onUserClick(int pos, Author user);
    }

    /**
     * Holds the row binding with the avatar, nickname, follow time, follow button and followed
     * label.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public UserItemBinding2 binding;

        public UserViewHolder(UserItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
