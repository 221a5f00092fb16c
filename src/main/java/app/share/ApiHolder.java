/*
 * Lazily builds one shared Tencent SDK instance from the application context on the first getApi
 * call; synchronization keeps concurrent first calls from creating two.
 */
package app.share;

import com.blankj.utilcode.util.Utils;
import com.tencent.tauth.Tencent;

public class ApiHolder {
    public static Tencent api;

    public static synchronized Tencent getApi() {
        if (api == null) {
            api = Tencent.createInstance("YOUR_QQ_APP_ID", Utils.getApp(), "com.wangdou.prettygirls.dress.fileProvider");
        }
        return api;
    }
}
