// Obfuscated name of com.blankj.utilcode.util.IntentUtils: the short name the code calls.
package d.b.a.b;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

public final class o {

    public static boolean d(Intent intent) {
        return IntentUtils.isIntentAvailable(intent);
    }
}
