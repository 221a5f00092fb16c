/*
 * Shows a list of authors in a RecyclerView, one row per Author with a circular avatar and a
 * nickname, and reports row taps to an optional listener. The owner calls setAuthors and then
 * notifies the adapter; until a list is set the adapter reports zero rows. Each bind starts a
 * Glide bitmap load whose custom target rounds the image. It also attaches a click handler that
 * forwards the bound position and author through onItemClick to ItemClickListener.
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

import app.ui.binding.AuthorItemBinding;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorViewHolder> {

    /**
     * Used both for Glide requests and for resources; the avatar callback casts it to Activity, so
     * it has to be an Activity.
     */
    public Context context;
    public ItemClickListener listener;
    public List<Author> authors;

    public class AuthorViewHolder extends RecyclerView.ViewHolder {
        public AuthorItemBinding binding;

        public AuthorViewHolder(AuthorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AuthorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and triggers no refresh, so the caller must notify the
     * adapter after setting or changing it.
     */
    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never indexes into null.
        return authors == null ? 0 : authors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorViewHolder holder, int position) {
        Author author = authors.get(position);
        Glide.with(context)
                .asBitmap()
                .load(author.getAvatar())
                .placeholder(R.drawable.default_head)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.avatar) {
                    // Overrides the default target behaviour: the bitmap is wrapped in a circular
                    // RoundedBitmapDrawable rather than set directly, and nothing is set once the
                    // host Activity is destroyed, so the placeholder stays.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        holder.binding.nickname.setText(author.getNickname());
        holder.itemView.setOnClickListener((v) -> onItemClick(position, author, v));
    }

    /**
     * Does nothing when no listener has been set, so taps are ignored until setListener is called.
     */
    private void onItemClick(int position, Author author, View view) {
        if (listener != null) {
            listener.onAuthorClick(position, author);
        }
    }

    @NonNull
    @Override
    public AuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AuthorItemBinding binding = AuthorItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new AuthorViewHolder(binding);
    }

    public interface ItemClickListener {
        void onAuthorClick(int position, Author author);
    }
}
