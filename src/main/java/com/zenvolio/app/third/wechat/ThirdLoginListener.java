package com.zenvolio.app.third.wechat;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserOfThreeResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;

/**
 * Signs a QQ or WeChat user in to the app's server as a third-party account, as Weibo's sign-in
 * does, and then goes on with the login as any other (LoginController: roles, contacts, the home
 * screen, or role creation when the account has no role yet).
 */
public class ThirdLoginListener extends MyResponseListener<RegisterV2CreateUserOfThreeResponse> {

    /** The request code role creation is started for, the login screen's own. */
    private static final int CREATE_ROLE_REQUEST = 101;

    private final BaseActivity activity;
    private LoginController loginController;

    private ThirdLoginListener(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Signs in with the user's id at QQ or WeChat (its openid) as the login name, with this
     * device's values.
     */
    public static ThirdLoginListener register(BaseActivity activity, String loginName) {
        ApiParam p = new ApiParam("");
        p.setResponseClazz(RegisterV2CreateUserOfThreeResponse.class);
        p.setUrl(ApiUrls.REGISTER_THIRD_PARTY_URL);
        p.putParam("deviceInfo", BaseUtils.buildRegisterParams(2));
        p.putParam("loginName", loginName);
        p.putParam("registImei", new ImeiProvider(activity).getImei());
        ThirdLoginListener listener = new ThirdLoginListener(activity);
        activity.showProgress();
        activity.sendRequest(new ApiRequest<RegisterV2CreateUserOfThreeResponse>(p, listener,
                new MyResponseErrorListener(activity)));
        return listener;
    }

    @Override
    public void onResponse(RegisterV2CreateUserOfThreeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putString("login_username", "");
            AppApplication.setUserId(response.getUid());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            loginController = new LoginController(activity, activity.externalMode ? 2 : 0);
            loginController.handleLoginResponse(response, CREATE_ROLE_REQUEST);
        } else {
            activity.hideProgress();
            AppApplication.setAccessToken(null);
        }
    }

    /**
     * Stops the login tasks when the screen goes.
     */
    public void cancel() {
        if (loginController != null) {
            loginController.cancelTasks();
        }
    }
}
