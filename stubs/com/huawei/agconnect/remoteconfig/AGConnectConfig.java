// Stand-in for Huawei AppGallery Connect remote config (com.huawei.agconnect.remoteconfig), which
// is not served here. Nothing is ever fetched, so the last fetched values are empty.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;

public class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    public ConfigValues loadLastFetched() {
        return new ConfigValues(Collections.emptyMap());
    }
}
