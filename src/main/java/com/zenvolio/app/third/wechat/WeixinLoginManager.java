package com.zenvolio.app.third.wechat;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.json.JSONObject;

/**
 * WeChat sign-in for a login screen, which makes one when WeChat login is tapped and releases it
 * when it goes; WXEntryActivity hands the code WeChat answers to the current one. The code is
 * traded with WeChat, with the app's key and secret (weixin_secret; the screens offer WeChat login
 * only when it is set), for the user's openid, which signs in to the app's server. No code ends
 * the wait.
 */
public class WeixinLoginManager implements WeixinAuthCallback {

    /** Where WeChat trades a sign-in code for the user's openid. */
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token"
            + "?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static WeixinLoginManager instance;

    private final BaseActivity activity;

    private ThirdLoginListener loginListener;

    public WeixinLoginManager(BaseActivity activity) {
        this.activity = activity;
        instance = this;
    }

    /**
     * The manager of the login screen open now, or null.
     */
    public static WeixinAuthCallback getInstance() {
        return instance;
    }

    @Override
    public void onCodeReceived(String code) {
        if (code == null) {
            activity.hideProgress();
            return;
        }
        String url = String.format(ACCESS_TOKEN_URL, BaseUtils.getWeixinAppKey(activity),
                activity.getString(R.string.weixin_secret), code);
        activity.showProgress();
        RestfulClient.getClient().add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject answer) {
                String openId = answer.optString("openid");
                if (openId.isEmpty()) {
                    activity.hideProgress();
                    BaseUtils.showToastShort(activity, answer.optString("errmsg", "微信登录失败"));
                } else {
                    loginListener = ThirdLoginListener.register(activity, openId);
                }
            }
        }, new MyResponseErrorListener(activity)));
    }

    public void release() {
        if (instance == this) {
            instance = null;
        }
        if (loginListener != null) {
            loginListener.cancel();
        }
    }
}
