/*
 * Receives an incoming link and hands its intent to `LinkRouter.route`. When the returned intent
 * carries a `RouteInfo` under "Path", it is started as an activity or a service, or handed to
 * `DialogActivity`, according to its type. Any other outcome opens `MainActivity`. Every path
 * finishes this activity, so it never stays on screen.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import dress.lib.app.core.manager.LinkRouter;

public class DeepLinkActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Intent target = LinkRouter.route(this, getIntent());
        // A route counts only when the returned intent has a "Path" extra; otherwise the link is
        // logged as unknown.
        if (target != null && target.getExtras() != null && target.getExtras().containsKey("Path")) {
            LinkRouter.RouteInfo rp = (LinkRouter.RouteInfo) target.getSerializableExtra("Path");
            LogUtils.eTag(DeepLinkActivity.class.getSimpleName(), "Target Activity " + rp.targetClass + " Extra param " + rp.extras);
            switch (rp.type) {
                case ACTIVITY: {
                    // Launch failures are swallowed, so the activity still finishes.
                    try {
                        startActivity(target);
                    } catch (Exception e) {

                    }
                    break;
                }
                case SERVICE: {
                    try {
                        startService(target);
                    } catch (Exception e) {

                    }
                    break;
                }
                // Dialog routes pass the `RouteInfo` itself to `DialogActivity` rather than the
                // built intent.
                case DIALOG:
                    DialogActivity.launch(this, rp);
                    break;
                default:
                    break;
            }
            finish();
        } else {
            LogUtils.iTag(DeepLinkActivity.class.getSimpleName(),  "Unknown DeepLink, Which data is " + intent.getData());
            // Unknown links fall back to opening `MainActivity`.
            Intent i = new Intent();
            i.setClass(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
