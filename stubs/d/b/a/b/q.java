// Obfuscated name of com.blankj.utilcode.util.KeyboardUtils: the short names the code calls.
package d.b.a.b;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public final class q {

    public static void c(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void f() {
        KeyboardUtils.showSoftInput();
    }
}
