package app.dress.common.core.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;

import app.dress.module.core.event.ShareResultEvent;

/**
 * Shares an image to the Douyin app, which the caller has granted read access to the image.
 */
public class DouyinShareHelper {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private final Activity activity;

    private DouyinShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static DouyinShareHelper create(Activity activity) {
        return new DouyinShareHelper(activity);
    }

    public void shareImage(String uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.setPackage(DOUYIN_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No Douyin here: a failed share, as the other share targets report one.
            EventBus.getDefault().post(new ShareResultEvent(1));
        }
    }
}
