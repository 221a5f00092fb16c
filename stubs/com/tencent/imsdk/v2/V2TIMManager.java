// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the entry point. It holds the signed-in user; its message and
// conversation managers keep, in memory, every message sent while signed in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager(CONVERSATIONS);
    String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /** The user signature is not checked here. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
