// Obfuscated name of com.blankj.utilcode.util.SDCardUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.SDCardUtils;

public final class a0 {

    public static boolean a() {
        return SDCardUtils.isSDCardEnableByEnvironment();
    }
}
