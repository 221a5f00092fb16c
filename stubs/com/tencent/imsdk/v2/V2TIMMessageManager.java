// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: creating, sending and reading back one-to-one messages. A message
// sent while signed in is kept; one sent to the signed-in user's own id comes back to the
// message listeners as a received message.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private final V2TIMConversationManager conversations;
    /** Oldest first, by the other user's id. */
    private final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private int nextId;

    V2TIMMessageManager(V2TIMConversationManager conversations) {
        this.conversations = conversations;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null) {
            message.status = V2TIMMessage.STATUS_SEND_FAIL;
            V2TIMManager.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        message.sender = self;
        message.userID = receiver;
        history.computeIfAbsent(receiver, k -> new ArrayList<>()).add(message);
        boolean toSelf = receiver.equals(self);
        conversations.add(receiver, message, toSelf);
        V2TIMManager.post(() -> {
            message.status = V2TIMMessage.STATUS_SEND_SUCC;
            callback.onSuccess(message);
            if (toSelf) {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            }
        });
        return String.valueOf(++nextId);
    }

    /** Up to count messages older than lastMsg (or the newest when it is null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all = history.getOrDefault(userID, new ArrayList<>());
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversation conversation = conversations.conversations.get(userID);
        if (conversation != null) {
            conversation.unreadCount = 0;
        }
        V2TIMManager.post(callback::onSuccess);
    }
}
