// Stands in for com.blankj.utilcode.util.StringUtils under the obfuscated package: the short name the code calls.
package d.b.a.b;

public final class StringUtils {

    public static boolean a(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }
}
