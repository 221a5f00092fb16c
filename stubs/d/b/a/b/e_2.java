// Obfuscated name of com.blankj.utilcode.util.ArrayUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.ArrayUtils;

public final class e_2 {

    public static boolean b(Object array) {
        return ArrayUtils.isEmpty(array);
    }
}
