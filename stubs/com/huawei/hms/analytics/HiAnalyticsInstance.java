// Stand-in for Huawei analytics (com.huawei.hms.analytics), which is not served here: events are
// dropped.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    public void onEvent(String eventId, Bundle params) {
    }
}
