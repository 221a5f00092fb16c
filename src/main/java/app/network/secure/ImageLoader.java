/*
 * Loads an image into a view, preferring a bundled drawable whose name is derived from the URL's
 * path over loading the URL itself.
 */
package app.network.secure;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

public class ImageLoader {

    public static String getResourceName(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // A path "/img/icon_a.png" loses its slashes to become "imgicon_a.png", then its last
        // extension to become "imgicon_a"; a URL with no path gives "".
        String resName = path == null ? "" : path.replace("/", "");
        int dot = resName.lastIndexOf(".");
        return dot < 0 ? resName : resName.substring(0, dot);
    }

    public static void loadImage(Context context, ImageView loadView, String url) {
        if (StringUtils.isEmpty(url) || loadView == null || context == null) {
            return;
        }

        String resourceName = getResourceName(url);
        int imageId = context.getResources().getIdentifier(resourceName, "drawable", AppUtils.getAppPackageName());
        // getIdentifier returns 0 when the app package has no drawable of that name, so only a
        // match skips loading the URL.
        if (imageId > 0) {
            Glide.with(context).load(imageId).diskCacheStrategy(DiskCacheStrategy.ALL).into(loadView);
        } else {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(loadView);
        }
    }
}
