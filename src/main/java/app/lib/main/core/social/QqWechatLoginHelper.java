package app.lib.main.core.social;

import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

import app.dress.event.LoginEvent;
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
        if (!ShareManager.getInstance().getWxApi().sendReq(req)) {
            // WeChat could not be asked (not installed): a failed sign-in, as the other sign-ins
            // report one.
            Login login = new Login();
            login.setStatus(0);
            EventBus.getDefault().post(new LoginEvent(login));
        }
    }
}
