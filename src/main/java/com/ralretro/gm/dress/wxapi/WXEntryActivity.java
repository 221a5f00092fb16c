package com.ralretro.gm.dress.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.share.ShareManager;

/**
 * The screen WeChat opens with its answer to a share or a sign-in; the answer goes to
 * ShareManager. No UI.
 */
public class WXEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.getInstance().getWxApi().handleIntent(getIntent(), ShareManager.getInstance());
        finish();
    }
}
