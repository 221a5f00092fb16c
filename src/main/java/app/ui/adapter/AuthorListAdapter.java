/*
 * Shows a list of authors as circular avatars in a RecyclerView. The owner supplies the list
 * through setAuthors and an optional OnItemClickListener. Each bind loads the avatar with Glide
 * into a one-off target, crops it round, and writes it into the holder's view only if the holder
 * still shows the same author. Each holder keeps a copy of its inflated margins, so the first row
 * can be set flush while later rows get their original spacing back.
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

import app.ui.binding.AvatarBinding;

import com.blankj.utilcode.util.AdaptScreenUtils;

import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter<AuthorListAdapter.AuthorViewHolder> {

    /**
     * Read by reference, and setAuthors does not notify the adapter, so a changed list appears
     * only after a refresh is triggered.
     */
    public List<Author> authors;
    public Context context;
    public OnItemClickListener clickListener;

    public AuthorListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AvatarBinding binding = AvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AuthorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorViewHolder holder, int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());

        Author author = authors.get(position);
        // Recorded so the Glide callback below can tell whether this holder was rebound to another
        // author before the bitmap arrived.
        holder.boundAuthor = author;

        Glide
                .with(context)
                .asBitmap()
                .load(author.getAvatar())
                .placeholder(R.drawable.avatar_placeholder)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The cast requires the adapter's context to be an Activity; a result that
                        // arrives after that activity is destroyed is dropped.
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                        // Identity comparison: if the holder was recycled for a different author
                        // while loading, the late bitmap is discarded instead of overwriting the
                        // newer row.
                        if (holder.boundAuthor != author) {
                            return;
                        }

                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);

                        holder.binding.avatarView.setImageDrawable(drawable);
                    }
                });

        // The row at position 0 has its margins set to zero; other rows keep their inflated margins.
        if (position == 0) {
            applyMargins(holder.binding.getRoot(), 0, 0, 0, 0);
        } else if (holder.initialMargins != null) {
            // Restores the copy taken when the holder was built; without that copy, a holder that
            // once showed row 0 would keep zero margins after recycling.
            applyMargins(holder.binding.getRoot(), holder.initialMargins.leftMargin, holder.initialMargins.topMargin,
                    holder.initialMargins.rightMargin, holder.initialMargins.bottomMargin);
        }

        // Every row shares one listener, and it receives the clicked row view rather than a
        // position or author, so those have to be derived from the view.
        holder.binding.getRoot().setOnClickListener(this::notifyItemClick);
    }

    @Override
    public int getItemCount() {
        return authors == null ? 0 : authors.size();
    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    private void notifyItemClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    /**
     * Only layout params that carry margins are changed; other types are left untouched, and
     * requestLayout makes the new margins take effect.
     */
    public void applyMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public class AuthorViewHolder extends RecyclerView.ViewHolder {

        public AvatarBinding binding;
        public Author boundAuthor;
        /**
         * A separate MarginLayoutParams copied at construction, since applyMargins changes the
         * live params in place. It stays null when the inflated root has no margin params, and
         * then rows after the first are not reset.
         */
        public ViewGroup.MarginLayoutParams initialMargins;

        public AuthorViewHolder(AvatarBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            if (binding.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                initialMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams());
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view);
    }
}
