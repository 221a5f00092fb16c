package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.ui.activity.ChatActivity;

import app.ui.binding.ConversationItemBinding;
import app.network.secure.EventTracker;
import app.network.secure.TimeFormatter;

import app.manager.UserManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Lists IM conversations with avatar, name, last-message preview, time and unread badge. Taps open
 * ChatActivity only for one-to-one conversations.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {

    public Context context;
    public List<V2TIMConversation> conversations;

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConversationItemBinding binding = ConversationItemBinding.inflate(inflater, parent, false);
        return new ConversationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        V2TIMConversation conversation = conversations.get(position);
        V2TIMMessage lastMessage = conversation.getLastMessage();
        int unreadCount = conversation.getUnreadCount();

        Glide.with(context)
                .asBitmap()
                .load(conversation.getFaceUrl())
                .placeholder(R.drawable.default_avatar)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.avatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //需要判断界面是否还存活
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        holder.binding.title.setText(conversation.getShowName());

        // With no last message, the content and time keep whatever the reused holder last showed.
        if (lastMessage != null) {
            // Element type 1 shows its text. Type 2 carries a custom payload decoded as UTF-8
            // JSON. Any other type shows the default string.
            if (lastMessage.getElemType() == 1) {
                holder.binding.content.setText(lastMessage.getTextElem().getText());
            } else if (lastMessage.getElemType() == 2) {
                byte[] data = lastMessage.getCustomElem().getData();
                String json = new String(data, StandardCharsets.UTF_8);
                CustomIMMessage message = CustomIMMessage.getInstance(json);
                // The sender ID loses its first three characters and the rest is parsed as a long.
                // A shorter ID throws, and so do non-digits. Matching the logged-in user picks the
                // send notice; otherwise the receive notice is used.
                if (message != null && message.getResult() instanceof Present) {
                    Present present = (Present) message.getResult();
                    // 发送消息
                    long currentUserId = Long.valueOf(lastMessage.getSender().substring(3));
                    if (currentUserId == UserManager.getInstance().getUserId()) {
                        // If the chosen notice is null, the preview is not set and keeps the
                        // holder's previous text.
                        if (present.getSendNotice() != null) {
                            holder.binding.content.setText(present.getSendNotice().getTitle());
                        }
                    } else {
                        if (present.getReceiveNotice() != null) {
                            holder.binding.content.setText(present.getReceiveNotice().getTitle());
                        }
                    }
                } else {
                    holder.binding.content.setText(context.getString(R.string.conversation_last_message_default));
                }
            } else {
                holder.binding.content.setText(context.getString(R.string.conversation_last_message_default));
            }
            // The timestamp is in seconds, so it is multiplied by 1000 for milliseconds.
            holder.binding.time.setText(TimeFormatter.formatDate(lastMessage.getTimestamp() * 1000));
        }

        if (unreadCount > 0) {
            holder.binding.unreadBadge.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows "99+", 42 shows "42". The badge is hidden at
            // zero or below.
            holder.binding.unreadBadge.setText(String.valueOf(unreadCount > 99 ? "99+" : unreadCount));
        } else {
            holder.binding.unreadBadge.setVisibility(View.GONE);
        }

        // 点击事件
        holder.binding.getRoot().setOnClickListener(view -> onConversationClick(conversation, view));
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    public void setConversations(List<V2TIMConversation> conversations) {
        this.conversations = conversations;
    }

    private void onConversationClick(V2TIMConversation conversation, View view) {
        // Only C2C conversations react to a tap. Other types are ignored.
        if (V2TIMConversation.V2TIM_C2C == conversation.getType()) {
            Author author = new Author();
            // IDs starting with "ttd" drop those three characters before parsing. Otherwise the
            // whole ID must be numeric, or Long.valueOf throws NumberFormatException.
            if (conversation.getUserID().startsWith("ttd")) {
                author.setId(Long.valueOf(conversation.getUserID().substring(3)));
            } else {
                author.setId(Long.valueOf(conversation.getUserID()));
            }
            author.setNickname(conversation.getShowName());
            // The event is logged before the chat screen opens.
            EventTracker.onEvent("ttzb_msg_user_cli");
            ChatActivity.start(context, author);
        }
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public ConversationItemBinding binding;

        public ConversationViewHolder(ConversationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
