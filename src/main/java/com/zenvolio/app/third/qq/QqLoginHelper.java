package com.zenvolio.app.third.qq;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.third.wechat.ThirdLoginListener;

import org.json.JSONObject;

/**
 * QQ sign-in for a login screen. QQ answers the user's openid, which signs in to the app's server
 * as a third-party account; a failed or cancelled sign-in ends the wait with a toast.
 */
public class QqLoginHelper implements IUiListener {

    private BaseActivity activity;

    private ThirdLoginListener loginListener;

    public void startLogin(BaseActivity activity) {
        this.activity = activity;
        activity.showProgress();
        QqShareHelper.tencent(activity).login(activity, "all", this);
    }

    @Override
    public void onComplete(Object response) {
        String openId = response instanceof JSONObject ? ((JSONObject) response).optString("openid") : "";
        if (openId.isEmpty()) {
            onError(new UiError(-1, "QQ登录失败"));
        } else {
            loginListener = ThirdLoginListener.register(activity, openId);
        }
    }

    @Override
    public void onError(UiError error) {
        dismissProgress();
        Toast.makeText(activity, error.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        dismissProgress();
        Toast.makeText(activity, "QQ登录已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the wait and the login tasks, as the screen goes.
     */
    public void dismissProgress() {
        if (activity != null) {
            activity.hideProgress();
        }
        if (loginListener != null) {
            loginListener.cancel();
        }
    }
}
