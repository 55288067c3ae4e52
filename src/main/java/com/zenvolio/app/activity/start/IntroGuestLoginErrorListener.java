/*
 * When the guest login started from the introduction screen fails, runs the base error handling
 * and then leaves through navigateAfterGuide.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * IntroductionActivity 游客登录接口出错监听器
 */
class IntroGuestLoginErrorListener extends MyResponseErrorListener {

    final IntroductionActivity activity;

    IntroGuestLoginErrorListener(IntroductionActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.navigateAfterGuide();
    }
}
