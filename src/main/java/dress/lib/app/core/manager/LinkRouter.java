package dress.lib.app.core.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralretro.gm.dress.entity.RewardVideoSchema;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.view.ShareDialog;

import java.util.Arrays;
import java.util.List;

import app.manager.PageRoute;

/**
 * Turns the app's links (ttd://dress.com/...) into the intent that opens them, with the route under
 * the extra "Path":
 * tab/NAME opens that main tab, activity/NAME the screen of that name with the query as extras
 * (whole numbers as longs, the rest as strings), dialog/NAME (ShareDialog, RewardVideoSchema)
 * the dialog host with the query as extras.
 * Any other link gives null.
 */
public class LinkRouter {
    private static final String HOST = "dress.com";
    private static final String ACTIVITY_PACKAGE = "com.ralretro.gm.dress.ui.activity.";
    /** Main tab names by fragment code. */
    private static final List<String> TABS = Arrays.asList(
            "", "home", "store", "mine", "web", "blog", "message", "painting", "chapter");

    public static Intent route(Activity activity, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || !HOST.equals(uri.getHost()) || uri.getPathSegments().size() < 2) {
            return null;
        }
        String kind = uri.getPathSegments().get(0);
        String name = uri.getPathSegments().get(1);
        RouteInfo info = new RouteInfo();
        for (String key : uri.getQueryParameterNames()) {
            info.extras.put(key, uri.getQueryParameter(key));
        }
        Intent target = new Intent();
        switch (kind) {
            case "tab":
                if (TABS.indexOf(name) < 1) {
                    return null;
                }
                info.type = RouteInfo.Type.ACTIVITY;
                info.targetClass = MainActivity.class;
                target.putExtra("mainTab", TABS.indexOf(name));
                break;
            case "activity":
                try {
                    info.targetClass = Class.forName(ACTIVITY_PACKAGE + name);
                } catch (ClassNotFoundException e) {
                    return null;
                }
                info.type = RouteInfo.Type.ACTIVITY;
                for (String key : uri.getQueryParameterNames()) {
                    // The screens read ids (userId, blogId, ...) as long extras.
                    String value = uri.getQueryParameter(key);
                    try {
                        target.putExtra(key, Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        target.putExtra(key, value);
                    }
                }
                break;
            case "dialog":
                if (name.equals("ShareDialog")) {
                    info.targetClass = ShareDialog.class;
                } else if (name.equals("RewardVideoSchema")) {
                    info.targetClass = RewardVideoSchema.class;
                    // DialogActivity reads the reward id as a Long and the type as a String; a link
                    // without a numeric reward id is not one the app knows.
                    try {
                        info.extras.put("rewardId", Long.valueOf(uri.getQueryParameter("rewardId")));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else {
                    return null;
                }
                info.type = RouteInfo.Type.DIALOG;
                break;
            default:
                return null;
        }
        if (info.type == RouteInfo.Type.DIALOG) {
            target.setClassName(activity, ACTIVITY_PACKAGE + "DialogActivity");
        } else {
            target.setClass(activity, info.targetClass);
        }
        target.putExtra("Path", info);
        return target;
    }

    public static class RouteInfo extends PageRoute.Route {
        public Type type;

        public enum Type {
            ACTIVITY,
            SERVICE,
            DIALOG
        }
    }
}
