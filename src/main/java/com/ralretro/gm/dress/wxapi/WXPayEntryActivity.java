package com.ralretro.gm.dress.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.pay.WxPayManager;
import app.share.ShareManager;

/**
 * The screen WeChat opens with its answer to a payment; the answer goes to WxPayManager. No UI.
 */
public class WXPayEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.getInstance().getWxApi().handleIntent(getIntent(), WxPayManager.getInstance());
        finish();
    }
}
