// Obfuscated name of com.blankj.utilcode.util.GsonUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

public final class m {

    public static <T> T c(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
