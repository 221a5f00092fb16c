// Obfuscated name of com.blankj.utilcode.util.VibrateUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.VibrateUtils;

public final class n0 {

    public static void b(long milliseconds) {
        VibrateUtils.vibrate(milliseconds);
    }
}
