/*
 * Lists authors in a RecyclerView, each row showing a circular avatar and a nickname. Tapping the
 * chat button opens a chat with that author, and tapping elsewhere on the row opens the author's
 * profile by id. The context is cast to Activity when an avatar arrives, so the adapter must be
 * created with an Activity.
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.ui.activity.ChatActivity;
import com.ralretro.gm.dress.ui.activity.UserActivity;

import app.ui.binding.ChatUserItemBinding;

import java.util.List;

public class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ChatUserViewHolder> {
    public Context context;
    /**
     * Rows to show; null counts as empty, and setAuthors replaces the reference without notifying
     * the RecyclerView.
     */
    public List<Author> authors;

    public ChatUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return authors == null ? 0 : authors.size();
    }

    @Override
    public ChatUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatUserItemBinding binding = ChatUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ChatUserViewHolder viewHolder = new ChatUserViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChatUserViewHolder holder, int position) {
        // The click lambdas below capture the author bound now, and each bind replaces both
        // listeners, so a recycled row never opens the previous author.
        final Author author = authors.get(position);

        Glide.with(context)
                .asBitmap()
                .load(author.getAvatar())
                .placeholder(2131231078)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.avatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A load that finishes after the Activity is destroyed is dropped rather
                        // than drawn.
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
        // The chat button has its own listener, so its taps start a chat and are not handled by
        // the row listener that opens the profile.
        holder.binding.chatButton.setOnClickListener((v) -> {
            openChat(author, v);
        });

        holder.itemView.setOnClickListener((v)-> {
            openUserProfile(author, v);
        });

    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }


    private void openChat(Author author, View view) {
        // The chat screen receives the whole Author, while the profile screen gets only the id.
        ChatActivity.start(context, author);
    }

    private void openUserProfile(Author author, View view) {
        UserActivity.start(context, author.getId());
    }

    public class ChatUserViewHolder extends RecyclerView.ViewHolder {
        public ChatUserItemBinding binding;

        public ChatUserViewHolder(ChatUserItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
