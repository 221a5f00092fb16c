// Obfuscated name of com.blankj.utilcode.util.CollectionUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Collection;

public final class h_2 {

    public static boolean a(Collection coll) {
        return CollectionUtils.isEmpty(coll);
    }

    public static boolean b(Collection coll) {
        return CollectionUtils.isNotEmpty(coll);
    }
}
