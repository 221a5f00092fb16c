// Stand-in for Huawei AppGallery Connect remote config (com.huawei.agconnect.remoteconfig), which
// is not served here: a set of fetched values.
package com.huawei.agconnect.remoteconfig;

import java.util.Map;

public class ConfigValues {
    private final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = values;
    }

    /** An unknown key gives "", as in the SDK. */
    public String getValueAsString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
