// Obfuscated name of com.blankj.utilcode.util.LogUtils: the tagged log calls the code makes.
package d.b.a.b;

import com.blankj.utilcode.util.LogUtils;

public final class s {

    public static void i(String tag, Object... contents) {
        LogUtils.dTag(tag, contents);
    }

    public static void j(String tag, Object... contents) {
        LogUtils.eTag(tag, contents);
    }

    public static void l(String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }

    public static void t(String tag, Object... contents) {
        LogUtils.vTag(tag, contents);
    }
}
