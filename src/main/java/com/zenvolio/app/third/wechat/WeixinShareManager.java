package com.zenvolio.app.third.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.io.ByteArrayOutputStream;

/**
 * Process-wide singleton over the WeChat open SDK, registered with the app key of the manifest
 * (Weixin_Appkey). It shares to a chat or to Moments, asks for a sign-in code and sends what
 * WxPayLauncher builds. Without a WeChat app nothing is sent: a toast says so, and whoever waits
 * hears a failure. WXEntryActivity and WXPayEntryActivity hand WeChat's answers to the listener
 * and the callback kept here.
 */
public class WeixinShareManager {

    /** The state of a sign-in request; WXEntryActivity passes on only the codes that carry it. */
    static final String LOGIN_STATE = "finger_login";

    /** Longest side of a share's thumbnail, in px: WeChat takes no thumbnail over 32 KB. */
    private static final int THUMB_SIZE = 150;

    private static WeixinShareManager instance;

    private IWXAPI api;

    /** Hears how the share under way ends. */
    private WeixinShareListener listener;

    /** Hears how the payment under way ends: WeChat's errCode, 0 when paid. */
    private IntCallback shareCallback;

    private WeixinShareManager() {
    }

    public static synchronized WeixinShareManager getInstance() {
        if (instance == null) {
            instance = new WeixinShareManager();
        }
        return instance;
    }

    private IWXAPI getApi() {
        if (api == null) {
            Context context = AppApplication.getAppContext();
            String appId = BaseUtils.getWeixinAppKey(context);
            api = WXAPIFactory.createWXAPI(context, appId, false);
            api.registerApp(appId);
        }
        return api;
    }

    public boolean isWeixinInstalled() {
        return getApi().isWXAppInstalled();
    }

    /**
     * False when nothing was sent: no WeChat app is installed (a toast says so), or WeChat refused
     * the request.
     */
    boolean send(BaseReq req) {
        if (!isWeixinInstalled()) {
            Context context = AppApplication.getAppContext();
            BaseUtils.showToastShort(context, context.getString(R.string.is_no_weixin));
            return false;
        }
        return getApi().sendReq(req);
    }

    /**
     * Asks WeChat to sign in; the code comes back through WXEntryActivity to the current
     * WeixinLoginManager, which hears null at once when nothing was sent.
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = LOGIN_STATE;
        WeixinAuthCallback callback = WeixinLoginManager.getInstance();
        if (!send(req) && callback != null) {
            callback.onCodeReceived(null);
        }
    }

    /**
     * scene 0 shares to a chat, 1 to Moments (SendMessageToWX.Req.WXSceneSession, WXSceneTimeline).
     */
    public void shareWebpage(String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = toThumbData(thumb);
        share(message, scene);
    }

    /**
     * Shares image itself, with thumb as its thumbnail; scene as in shareWebpage.
     */
    public void shareImage(Bitmap thumb, Bitmap image, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
        message.thumbData = toThumbData(thumb);
        share(message, scene);
    }

    private void share(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        if (!send(req) && listener != null) {
            listener.onFailure();
        }
    }

    /**
     * The bitmap scaled to at most THUMB_SIZE px a side, as JPEG; null for none.
     */
    private static byte[] toThumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    public WeixinShareListener getListener() {
        return listener;
    }

    public void setListener(WeixinShareListener listener) {
        this.listener = listener;
    }

    public IntCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(IntCallback shareCallback) {
        this.shareCallback = shareCallback;
    }
}
