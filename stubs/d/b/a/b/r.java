// Obfuscated name of com.blankj.utilcode.util.LanguageUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public final class r {

    public static Locale c() {
        return LanguageUtils.getSystemLanguage();
    }
}
