package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 * Runs a Weibo sign-in; here none can be made, so each one ends as cancelled.
 */
public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /**
     * Hands the sign-in screen's result on; with no sign-in screen there is none.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
