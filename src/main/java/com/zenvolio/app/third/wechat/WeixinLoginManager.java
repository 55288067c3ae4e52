package com.zenvolio.app.third.wechat;

import com.zenvolio.app.activity.BaseActivity;

/**
 * WeChat sign-in for a login screen, which makes one when WeChat login is tapped and releases it
 * when it goes; WXEntryActivity hands the code WeChat answers to the current one. A code goes to
 * the app's server; no code ends the wait.
 */
public class WeixinLoginManager implements WeixinAuthCallback {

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
        } else {
            loginListener = ThirdLoginListener.register(activity, "code", code);
        }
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
