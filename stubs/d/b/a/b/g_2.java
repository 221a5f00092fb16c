// Obfuscated name of com.blankj.utilcode.util.ClipboardUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.ClipboardUtils;

public final class g_2 {

    public static CharSequence a() {
        return ClipboardUtils.getText();
    }
}
