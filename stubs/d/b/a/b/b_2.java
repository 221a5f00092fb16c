// Obfuscated name of com.blankj.utilcode.util.AdaptScreenUtils: the short names the code calls.
package d.b.a.b;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;

public final class b_2 {

    public static Resources e(Resources resources) {
        return AdaptScreenUtils.closeAdapt(resources);
    }

    public static int i(float ptValue) {
        return AdaptScreenUtils.pt2Px(ptValue);
    }
}
