// Obfuscated name of com.blankj.utilcode.util.ActivityUtils: the short names the code calls.
package d.b.a.b;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class a_2 {

    public static void a() {
        ActivityUtils.finishAllActivities();
    }

    public static Activity g() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean j(Class<? extends Activity> clz) {
        return ActivityUtils.isActivityExistsInStack(clz);
    }
}
