// Obfuscated name of com.blankj.utilcode.util.RomUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.RomUtils;

public final class z {

    public static boolean i() {
        return RomUtils.isHuawei();
    }
}
