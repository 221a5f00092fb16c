// Obfuscated name of com.blankj.utilcode.util.PhoneUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.PhoneUtils;

public final class w {

    public static String a() {
        return PhoneUtils.getIMEI();
    }
}
