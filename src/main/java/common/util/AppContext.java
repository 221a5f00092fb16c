/*
 * Gives code that has no Context the application context that utilcode's Utils keeps.
 */
package common.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class AppContext {

    public static Context getContext() {
        return Utils.getApp();
    }
}
