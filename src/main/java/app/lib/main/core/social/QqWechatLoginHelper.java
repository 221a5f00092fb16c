package app.lib.main.core.social;

import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.share.ShareManager;

/**
 * Asks WeChat to sign the user in; WeChat answers with an auth code.
 */
public class QqWechatLoginHelper {
    private final BaseActivity activity;

    private QqWechatLoginHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public static QqWechatLoginHelper create(BaseActivity activity) {
        return new QqWechatLoginHelper(activity);
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        ShareManager.getInstance().getWxApi().sendReq(req);
    }
}
