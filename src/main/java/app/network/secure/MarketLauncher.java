package app.network.secure;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import d.b.a.b.d_2;
import com.blankj.utilcode.util.StringUtils;
import d.b.a.b.k0;
import d.b.a.b.o;

public class MarketLauncher {

    public static String findMarketPackage() {
        // cases have no break: a missing market falls through to the next check
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "huawei":
                if (d_2.h("com.huawei.appmarket")) {
                    return "com.huawei.appmarket";
                }
            case "vivo":
                if (d_2.h("com.bbk.appstore")) {
                    return "com.bbk.appstore";
                }
            case "oppo":
                if (d_2.h("com.oppo.market")) {
                    return "com.oppo.market";
                }
            case "xiaomi":
                if (d_2.h("com.xiaomi.market")) {
                    return "com.xiaomi.market";
                }
            case "meizu":
                if (d_2.h("com.meizu.mstore")) {
                    return "com.meizu.mstore";
                }
            default:
                break;
        }

        String packageName = "";
        if (d_2.h("com.huawei.appmarket")) {
            packageName = "com.huawei.appmarket";
        } else if (d_2.h("com.xiaomi.market")) {
            packageName = "com.xiaomi.market";
        } else if (d_2.h("com.bbk.appstore")) {
            packageName = "com.bbk.appstore";
        } else if (d_2.h("com.oppo.market")) {
            packageName = "com.oppo.market";
        } else if (d_2.h("com.meizu.mstore")) {
            packageName = "com.meizu.mstore";
        } else if (d_2.h("com.tencent.android.qqdownloader")) {
            packageName = "com.tencent.android.qqdownloader";
        }

        return StringUtils.isEmpty(packageName) ? null : packageName;
    }

    public static boolean openMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String marketPkg = findMarketPackage();
        intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (o.d(intent)) {
            k0.a().startActivity(intent);
            return true;
        }
        return false;
    }
}
