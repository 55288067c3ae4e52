package com.zenvolio.app.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The Weibo sign-in button: a tap starts the Weibo SDK's sign-in with the given app details, and
 * its result reaches the listener. The screen hands its onActivityResult on through
 * handleActivityResult.
 */
public class LoginButton extends Button implements View.OnClickListener {

    private AuthInfo authInfo;
    private WeiboAuthListener authListener;
    private SsoHandler ssoHandler;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
        this.authInfo = authInfo;
        this.authListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (authInfo != null && getContext() instanceof Activity) {
            ssoHandler = new SsoHandler((Activity) getContext(), authInfo);
            ssoHandler.authorize(authListener);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
