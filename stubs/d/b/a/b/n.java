// Obfuscated name of com.blankj.utilcode.util.ImageUtils: the short names the code calls.
package d.b.a.b;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public final class n {

    public static byte[] a(Bitmap bitmap) {
        return ImageUtils.bitmap2Bytes(bitmap);
    }

    public static Bitmap c(Bitmap src, int x, int y, int width, int height) {
        return ImageUtils.clip(src, x, y, width, height);
    }

    public static byte[] e(Bitmap src, int quality) {
        return ImageUtils.compressByQuality(src, quality);
    }

    public static Bitmap g(String filePath) {
        return ImageUtils.getBitmap(filePath);
    }

    public static boolean i(Bitmap src, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, file, format);
    }

    public static File k(Bitmap src, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(src, format);
    }

    public static File l(Bitmap src, Bitmap.CompressFormat format, int quality) {
        return ImageUtils.save2Album(src, format, quality);
    }

    public static Bitmap p(Bitmap src) {
        return ImageUtils.toRound(src);
    }

    public static Bitmap r(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
