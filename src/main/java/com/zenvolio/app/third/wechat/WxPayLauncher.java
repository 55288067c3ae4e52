package com.zenvolio.app.third.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;

/**
 * Starts a WeChat payment of an order the app's server made. The caller first gives
 * WeixinShareManager its IntCallback, which WXPayEntryActivity tells WeChat's answer (0 when
 * paid); a payment that cannot be sent tells it ERR_SENT_FAILED at once.
 */
public class WxPayLauncher {

    /** The package value of a payment made in an app. */
    private static final String PACKAGE_VALUE = "Sign=WXPay";

    /**
     * The last four are what the server's order answer holds (ret1, ret, timestamp, sign). appId
     * null takes the manifest's key; nonceStr null takes the timestamp, which the server signs as
     * the nonce when it sends none.
     */
    public void sendPayWithKeys(String appId, String nonceStr, String partnerId, String prepayId,
                                String timestamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId != null ? appId : BaseUtils.getWeixinAppKey(AppApplication.getAppContext());
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr != null ? nonceStr : timestamp;
        req.timeStamp = timestamp;
        req.packageValue = PACKAGE_VALUE;
        req.sign = sign;
        WeixinShareManager manager = WeixinShareManager.getInstance();
        IntCallback callback = manager.getShareCallback();
        if (!manager.send(req) && callback != null) {
            callback.onIndexChanged(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }
}
