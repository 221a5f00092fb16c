// Obfuscated name of com.blankj.utilcode.util.StringUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.StringUtils;

public final class f0 {

    public static boolean a(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
