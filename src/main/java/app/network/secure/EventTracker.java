package app.network.secure;

import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalytics;
import com.umeng.analytics.MobclickAgent;

import app.manager.UserManager;

import d.b.a.b.k0;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String event, Map obj) {
        obj.put("user_id", UserManager.getInstance().getUserId());
        MobclickAgent.onEventObject(k0.a(), event, obj);
        Bundle params = new Bundle();
        HiAnalytics.getInstance(k0.a()).onEvent(event, params);
    }

    public static void onEvent(String event) {
        trackEvent(event, new HashMap());
    }
}
