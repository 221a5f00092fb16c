/*
 * Groups chat messages into time blocks and shows each block as a row with a time header and a
 * nested vertical list. setMessages reverses the input and walks it, opening a new group whenever
 * a message comes more than five minutes after the one before it. Each group is keyed by its first
 * timestamp in milliseconds. onBindViewHolder reads the groups from the last inserted to the
 * first, formats the key as the header, and builds a new MessageAdapter for the block. A message
 * tap in any block only asks the listener to load more.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import com.blankj.utilcode.util.TimeUtils;

import app.ui.binding.MessageGroupBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class MessageGroupAdapter2 extends RecyclerView.Adapter<MessageGroupAdapter2.GroupViewHolder> {

    public Context context;
    /**
     * Keeps insertion order, which lets a position map to a group. Keys are group start times in
     * milliseconds.
     */
    public LinkedHashMap<Long, List<V2TIMMessage>> groups = new LinkedHashMap<>();
    public LoadMoreListener listener;

    public MessageGroupAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageGroupBinding binding = MessageGroupBinding.inflate(inflater, parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // 分组按倒序读取
        long timestamp = (long) groups.keySet().toArray()[groups.size() - position - 1];
        List<V2TIMMessage> messages = groups.get(timestamp);
        holder.binding.timeText.setText(TimeUtils.millis2String(timestamp, "yyyy-MM-dd HH:mm"));

        MessageAdapter adapter = new MessageAdapter(context);
        adapter.setMessages(messages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.binding.messageList.setLayoutManager(layoutManager);

        holder.binding.messageList.setAdapter(adapter);

        adapter.setOnMessageClickListener((index) -> {
            onGroupTap(index);
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setMessages(List<V2TIMMessage> messages) {
        // Reverses a copy, so the caller's list keeps its order.
        List<V2TIMMessage> messageList = new ArrayList<>(messages);
        Collections.reverse(messageList);

        // The groups are rebuilt from scratch on each call. This method sends no change
        // notification.
        groups.clear();

        // Because lastTimestamp starts at 0, the first message opens a group whenever its time is
        // more than five minutes past the epoch.
        long lastTimestamp = 0;
        long currentGroupTime = 0;
        for (V2TIMMessage message : messageList) {
            // The timestamp is multiplied by 1000, so keys and gaps are in milliseconds.
            long messageTimestamp = message.getTimestamp() * 1000;
            // 与上一条消息间隔超过5分钟，开始新的一组
            if (messageTimestamp - lastTimestamp > 5 * 60 * 1000) {
                currentGroupTime = messageTimestamp;
            }
            // A new group whose start time equals an existing key is added to that key's list.
            if (groups.containsKey(currentGroupTime)) {
                groups.get(currentGroupTime).add(message);
            } else {
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(message);
                groups.put(currentGroupTime, list);
            }
            lastTimestamp = messageTimestamp;
        }
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The tapped message index is ignored; any tap only triggers onLoadMore.
     */
    private void onGroupTap(int position) {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public MessageGroupBinding binding;

        public GroupViewHolder(MessageGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
