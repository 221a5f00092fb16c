package app.network.secure;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.IntentUtils;

public class MarketLauncher {

    public static String findMarketPackage() {
        // cases have no break: a missing market falls through to the next check
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "huawei":
                if (AppUtils.isAppInstalled("com.huawei.appmarket")) {
                    return "com.huawei.appmarket";
                }
            case "vivo":
                if (AppUtils.isAppInstalled("com.bbk.appstore")) {
                    return "com.bbk.appstore";
                }
            case "oppo":
                if (AppUtils.isAppInstalled("com.oppo.market")) {
                    return "com.oppo.market";
                }
            case "xiaomi":
                if (AppUtils.isAppInstalled("com.xiaomi.market")) {
                    return "com.xiaomi.market";
                }
            case "meizu":
                if (AppUtils.isAppInstalled("com.meizu.mstore")) {
                    return "com.meizu.mstore";
                }
            default:
                break;
        }

        // The fixed order differs from the switch order and adds one more store package; the first
        // installed package wins, and null is returned when none is found.
        String packageName = "";
        if (AppUtils.isAppInstalled("com.huawei.appmarket")) {
            packageName = "com.huawei.appmarket";
        } else if (AppUtils.isAppInstalled("com.xiaomi.market")) {
            packageName = "com.xiaomi.market";
        } else if (AppUtils.isAppInstalled("com.bbk.appstore")) {
            packageName = "com.bbk.appstore";
        } else if (AppUtils.isAppInstalled("com.oppo.market")) {
            packageName = "com.oppo.market";
        } else if (AppUtils.isAppInstalled("com.meizu.mstore")) {
            packageName = "com.meizu.mstore";
        } else if (AppUtils.isAppInstalled("com.tencent.android.qqdownloader")) {
            packageName = "com.tencent.android.qqdownloader";
        }

        return StringUtils.isEmpty(packageName) ? null : packageName;
    }

    public static boolean openMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String marketPkg = findMarketPackage();
        intent.setPackage(marketPkg);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids an ActivityNotFoundException; false tells the caller that no store
        // could take the intent.
        if (IntentUtils.isIntentAvailable(intent)) {
            Utils.getApp().startActivity(intent);
            return true;
        }
        return false;
    }
}
