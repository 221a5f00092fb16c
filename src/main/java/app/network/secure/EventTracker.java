/*
 * Sends one named event to two analytics SDKs: trackEvent writes the current user id into the
 * caller's map for MobclickAgent, while HiAnalytics gets only the event name with an empty Bundle.
 */
package app.network.secure;

import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalytics;
import com.umeng.analytics.MobclickAgent;

import app.manager.UserManager;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String event, Map obj) {
        obj.put("user_id", UserManager.getInstance().getUserId());
        MobclickAgent.onEventObject(Utils.getApp(), event, obj);
        Bundle params = new Bundle();
        HiAnalytics.getInstance(Utils.getApp()).onEvent(event, params);
    }

    public static void onEvent(String event) {
        // A fresh map is passed because trackEvent writes user_id into it.
        trackEvent(event, new HashMap());
    }
}
