package app.pay;

import com.ralretro.gm.dress.entity.WxOrder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.event.PayEvent;
import app.share.ShareManager;

/**
 * Pays a WeChat order. WeChat answers through onResp, which posts a PayEvent with status 0 when
 * paid and 1 when not; an order WeChat cannot be asked to pay posts status 1 at once.
 */
public class WxPayManager implements IWXAPIEventHandler {
    private static WxPayManager instance;

    public static synchronized WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void pay(WxOrder order) {
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        if (!ShareManager.getInstance().getWxApi().sendReq(req)) {
            // WeChat could not be asked (not installed): reported as not paid.
            EventBus.getDefault().post(new PayEvent(req.getType(), 1));
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new PayEvent(resp.getType(), resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1));
    }
}
