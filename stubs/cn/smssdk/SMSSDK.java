// Stand-in for the MobTech SMS SDK (cn.smssdk), which is not served here. No text or voice message
// goes out: each request is reported to the registered handlers as sent, on the main thread. No code
// is issued: the game server stand-in accepts any code that is not blank.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    public static final int RESULT_COMPLETE = -1;
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
        report(EVENT_GET_VERIFICATION_CODE);
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        report(EVENT_GET_VOICE_VERIFICATION_CODE);
    }

    private static void report(int event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : HANDLERS) {
                handler.afterEvent(event, RESULT_COMPLETE, true);
            }
        });
    }
}
