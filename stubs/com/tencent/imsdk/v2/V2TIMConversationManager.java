// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the conversations of the signed-in user, one per other user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>(conversations.values());
        // nextSeq is a plain index into first-insertion order, so a conversation keeps its place
        // when later messages arrive; Tencent IM orders the list by latest activity instead.
        List<V2TIMConversation> page = new ArrayList<>(all.subList((int) Math.min(nextSeq, all.size()),
                (int) Math.min(nextSeq + count, all.size())));
        V2TIMManager.post(() -> callback.onSuccess(new V2TIMConversationResult(page)));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = 0;
        for (V2TIMConversation conversation : conversations.values()) {
            total += conversation.unreadCount;
        }
        long unread = total;
        V2TIMManager.post(() -> callback.onSuccess(unread));
    }

    /** Files a message under the conversation with userID and tells the listener. */
    void add(String userID, V2TIMMessage message, boolean unread) {
        V2TIMConversation conversation = conversations.get(userID);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(userID);
            conversations.put(userID, conversation);
        }
        conversation.lastMessage = message;
        if (unread) {
            conversation.unreadCount++;
        }
        V2TIMConversationListener current = listener;
        if (current != null) {
            List<V2TIMConversation> changed = new ArrayList<>(Collections.singletonList(conversation));
            V2TIMManager.post(() -> {
                if (isNew) {
                    current.onNewConversation(changed);
                } else {
                    current.onConversationChanged(changed);
                }
            });
        }
    }
}
