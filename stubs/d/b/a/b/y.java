// Obfuscated name of com.blankj.utilcode.util.ResourceUtils: the short name the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.ResourceUtils;

public final class y {

    public static String a(String assetsFilePath) {
        return ResourceUtils.readAssets2String(assetsFilePath);
    }
}
