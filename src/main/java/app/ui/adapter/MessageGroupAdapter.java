/*
 * Lists message groups. A row uses a title-only layout when there is no last message and no unread
 * count; otherwise it uses a full layout with the last message, the title, a time span and an
 * unread badge. Tapping a row logs an analytics event chosen by the URL's ending, then opens the
 * URL with an ACTION_VIEW intent. Any exception thrown while doing this is logged and the tap is
 * ignored. groups stays null until setGroups stores the caller's list, and it is not notified.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.MessageGroup;

import com.blankj.utilcode.util.StringUtils;
import app.network.secure.EventTracker;
import common.util.DateUtils;
import app.ui.binding.MessageItemBinding;

import java.util.List;

public class MessageGroupAdapter extends RecyclerView.Adapter<MessageGroupAdapter.MessageViewHolder> {

    public Context context;
    public List<MessageGroup> groups;

    public MessageGroupAdapter(Context context) {
        this.context = context;
    }

    private void openMessageGroup(MessageGroup item, View view) {
        try {
            // The suffix checks run in order and send at most one event. A URL that matches none
            // of them still opens, just without an event.
            if(item.getUrl().endsWith("following")) {
                EventTracker.onEvent("ttzb_msg_my_following_cli");
            } else if(item.getUrl().endsWith("followed")) {
                EventTracker.onEvent("ttzb_msg_my_followers_cli");
            } else if(item.getUrl().endsWith("interactive")) {
                EventTracker.onEvent("ttzb_msg_my_comments_cli");
            } else if(item.getUrl().endsWith("email")) {
                EventTracker.onEvent("ttzb_msg_sys_notify_cli");
            }


            // The URI decides which activity handles the intent. If none can, startActivity throws
            // ActivityNotFoundException, which the catch below absorbs.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
            this.context.startActivity(intent);
        } catch (Exception exp) {
            // Failures, including a null URL, end here as a warning, and the click then has no
            // visible effect.
            Log.w("MessageGroupAdapter", "Could not open message group URL: " + item.getUrl(), exp);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MessageGroup messageItem = this.groups.get(position);
        Glide.with(this.context).load(messageItem.getIcon()).into(holder.binding.icon);
        // StringUtils.isEmpty is true for both null and "", so a group with neither a message nor
        // unread items shows only its title.
        if(StringUtils.isEmpty(messageItem.getLastMessage())
                && messageItem.getUnreadCount() == 0) {
            holder.binding.titleOnlyLayout.setVisibility(View.VISIBLE);
            holder.binding.titleOnlyText.setText(messageItem.getTitle());
            // The two layouts are always set to opposite states so a recycled row never shows
            // both.
            holder.binding.normalLayout.setVisibility(View.GONE);
        } else {
            holder.binding.titleOnlyLayout.setVisibility(View.GONE);
            holder.binding.normalLayout.setVisibility(View.VISIBLE);

            holder.binding.lastMessageText.setText(messageItem.getLastMessage());
            holder.binding.titleText.setText(messageItem.getTitle());
            holder.binding.timeText.setText(DateUtils.formatTimeSpan(messageItem.getLastMessageTime()));

            if(messageItem.getUnreadCount() > 0) {
                holder.binding.unreadText.setVisibility(View.VISIBLE);
                // Counts above 99 show "99+": 150 gives "99+" and 42 gives "42". The mixed ternary
                // yields an Object, which String.valueOf converts to text.
                holder.binding.unreadText.setText(String.valueOf(messageItem.getUnreadCount() > 99 ? "99+" : messageItem.getUnreadCount()));
            } else {
                holder.binding.unreadText.setVisibility(View.GONE);
            }
        }
        // Replaced on every bind so the tap opens the group now shown in the holder.
        holder.binding.getRoot().setOnClickListener(v -> {
            this.openMessageGroup(messageItem, v);
        });
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageItemBinding binding = MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageViewHolder(binding);
    }

    public void setGroups(List<MessageGroup> groups) {
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return this.groups == null ? 0 : this.groups.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageItemBinding binding;

        public MessageViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
