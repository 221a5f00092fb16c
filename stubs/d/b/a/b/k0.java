// Obfuscated name of com.blankj.utilcode.util.Utils: the short name the code calls.
package d.b.a.b;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class k0 {

    public static Application a() {
        return Utils.getApp();
    }
}
