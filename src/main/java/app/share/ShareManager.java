/*
 * Owns the single WeChat API handle, created and registered with the app id on first getInstance.
 * share and shareImage build a media message with a thumbnail and hand it to send, which sets the
 * transaction and scene and sends the request. The login and payment helpers send their own
 * requests through getWxApi.
 */
package app.share;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.request.Login;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.dress.event.LoginEvent;
import app.dress.module.core.event.ShareResultEvent;

/**
 * Shares to WeChat: scene 0 is a chat, 1 the moments. WeChat answers through onResp: a share as a
 * ShareResultEvent (status 0 shared, 1 not), a sign-in as a LoginEvent of type 10 carrying the auth
 * code (status 1, or 0 when refused).
 */
public class ShareManager implements IWXAPIEventHandler {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static ShareManager instance;
    private final IWXAPI wxApi;

    private ShareManager() {
        // Utils.getApp() must already return the application when the first getInstance runs.
        wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /**
     * Synchronized lazy creation keeps a single registered API handle for all callers.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /** Shares the detail's link with its title, text and icon. */
    public void share(int scene, ShareDetail detail) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = detail.getUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = detail.getTitle();
        message.description = detail.getTxt();
        // With no icon bitmap, the message goes out without a thumbnail. An icon of any size is
        // scaled to 120 by 120, ignoring its aspect ratio.
        if (detail.getIconBitmap() != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(detail.getIconBitmap(), 120, 120, true));
        }
        send("webpage", message, scene);
    }

    public void shareImage(Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio using integer math. A 1080 by 1920 bitmap gives a thumbnail of
        // 120 by 120 * 1920 / 1080 = 213.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true));
        send("img", message, scene);
    }

    private void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current millisecond count, for example img
        // plus that count.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only scene 0 goes to a chat. Every other value, not only 1, goes to the moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // An auth answer carries its code in a Login of type 10 even when refused, in which case
        // the status is 0.
        if (resp instanceof SendAuth.Resp) {
            Login login = new Login(((SendAuth.Resp) resp).code, 10);
            login.setStatus(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            EventBus.getDefault().post(new LoginEvent(login));
        } else {
            // Any answer that is not an auth answer is reported as a share result: status 0 only
            // for ERR_OK, and 1 for any other code.
            EventBus.getDefault().post(new ShareResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1));
        }
    }
}
