/*
 * Handles the seller-registration answer. onResponse casts the object and delegates to
 * handleRegisterResponse, which runs the base handling first. On success it records login state in
 * preferences and the application, then starts RoleSelectTask with the token and full response. On
 * failure it only hides the activity's progress.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserShopResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;

/**
 * Answer to the seller registration: the account is kept as the logged-in one, and its roles are
 * sorted out off the UI thread by RoleSelectTask.
 */
class RegisterResponseListener extends MyResponseListener {
    /**
     * RoleSelectTask gets this listener, so it reaches the activity through this field.
     */
    final ShopKeeperRegisterActivity activity;

    RegisterResponseListener(ShopKeeperRegisterActivity activity, Context context) {
        super(context, false);
        this.activity = activity;
    }

    public void handleRegisterResponse(RegisterV2CreateUserShopResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            // The same key GuideViewActivity.showUserName reads to greet the last login.
            PreferenceUtil.putString("login_username", response.getLoginName());
            PreferenceUtil.putBoolean("logout", false);
            AppApplication.setUserId(response.getUid());
            BaseUtils.executeAsyncTask(new RoleSelectTask(this, response.getAccessToken(), response));
        } else {
            // On success progress is not hidden here.
            activity.hideProgress();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Any other response type raises ClassCastException here.
        handleRegisterResponse((RegisterV2CreateUserShopResponse) response);
    }
}
