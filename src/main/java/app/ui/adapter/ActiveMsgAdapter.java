/*
 * Binds a list of activity messages into RecyclerView rows. Each row shows the acting author's
 * circular avatar and nickname, a description followed by the creation time, optional text
 * content, and either a target image or target text. The list is read directly on each bind, and
 * setMsgs only stores the reference, so callers notify the adapter themselves. Tapping a row tries
 * to open the message's URL through an ACTION_VIEW intent started from the stored context. That
 * context is cast to Activity in the avatar callback, so it must be an Activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ActiveMsg;
import com.ralretro.gm.dress.entity.Author;

import app.ui.binding.ItemActiveMsgBinding;

import common.util.DateUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ActiveMsgAdapter extends RecyclerView.Adapter<ActiveMsgAdapter.ActiveMsgViewHolder> {
    /**
     * Held by reference and null until setMsgs is called; getItemCount reports zero in that case,
     * so onBindViewHolder never reads a null list.
     */
    public List<ActiveMsg> msgs;
    public Context ctx;

    public ActiveMsgAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ActiveMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemActiveMsgBinding binding = ItemActiveMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActiveMsgViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveMsgViewHolder holder, int position) {
        ActiveMsg msg = msgs.get(position);
        Author author = msg.getActionUserInfo();
        // Avatar and nickname are only set when the message carries an author; otherwise they are cleared.
        if (author != null) {
            // Glide decodes the avatar to a bitmap and hands it to the overridden setResource,
            // which shows it as a circular drawable rather than a square image; the placeholder is
            // shown while loading.
            Glide.with(ctx).
                    asBitmap().
                    load(author.getAvatar()).placeholder(R.drawable.app_circle_background).
                    fitCenter().
                    into(new BitmapImageViewTarget(holder.binding.avatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The load can finish after the screen has been destroyed, and this
                            // check then leaves the view alone; the cast throws if ctx is not an
                            // Activity.
                            if(((Activity)ctx).isDestroyed()){
                                return;
                            }
                            final RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.binding.avatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            holder.binding.nickname.setText(author.getNickname());
        } else {
            // Clearing cancels any avatar request still pending from an earlier bind of this
            // recycled holder, so it cannot later overwrite the placeholder set next.
            Glide.with(ctx).clear(holder.binding.avatar);
            holder.binding.avatar.setImageResource(R.drawable.app_circle_background);
            holder.binding.nickname.setText("");
        }
        // The description and the creation time, formatted with the pattern yyyy-MM-dd HH:mm, are
        // joined by one space.
        holder.binding.desc.setText(msg.getActionDesc() + " " + DateUtils.format(msg.getTimeCreate(), "yyyy-MM-dd HH:mm"));
        if (StringUtils.isEmpty(msg.getActionContent())) {
            holder.binding.content.setVisibility(View.GONE);
        } else {
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(msg.getActionContent());
        }
        // Exactly one of target image and target text is visible: an empty image address shows the
        // target text, otherwise the image is loaded and the text hidden. Both branches set both
        // visibilities because recycled holders keep the previous row's state.
        if (StringUtils.isEmpty(msg.getActionTargetImage())) {
            holder.binding.targetImage.setVisibility(View.GONE);
            holder.binding.targetContent.setVisibility(View.VISIBLE);
            holder.binding.targetContent.setText(msg.getActionTargetContent());
        } else {
            holder.binding.targetImage.setVisibility(View.VISIBLE);
            holder.binding.targetContent.setVisibility(View.GONE);
            Glide.with(ctx).load(msg.getActionTargetImage()).into(holder.binding.targetImage);
        }
        // The lambda captures this bind's msg, so it is set again on every bind to follow recycled
        // rows.
        holder.binding.getRoot().setOnClickListener(v -> openActionUrl(msg,v));

    }

    /**
     * Starts the activity from the adapter's ctx, not from the tapped view's context.
     */
    private void openActionUrl(ActiveMsg msg, View v) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the URI; the
            // catch below absorbs it along with any other exception.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getUrl()));
            ctx.startActivity(intent);
        } catch (Exception ex) {
            // links that cannot be opened are ignored
        }
    }

    public void setMsgs(List<ActiveMsg> msgs) {
        this.msgs = msgs;
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    /**
     * Keeps the inflated binding so binds reach child views directly.
     */
    public class ActiveMsgViewHolder extends RecyclerView.ViewHolder {
        public ItemActiveMsgBinding binding;

        public ActiveMsgViewHolder(ItemActiveMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
