package app.dress.client.core.util;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/**
 * Sets the image saved at a path as the device wallpaper.
 */
public class ShareHelper {

    public static void share(String path) {
        try {
            WallpaperManager.getInstance(Utils.getApp()).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            Log.e("ShareHelper", "Failed to set wallpaper", e);
        }
    }
}
