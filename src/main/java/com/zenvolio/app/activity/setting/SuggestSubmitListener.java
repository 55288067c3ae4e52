/*
 * Handles the feedback submission reply. After the base listener's processing, a successful
 * response shows a short thank-you toast and closes the feedback screen.
 */
package com.zenvolio.app.activity.setting;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * 意见反馈提交处理结果监听类
 */
class SuggestSubmitListener extends MyResponseListener<ApiResponse> {

    final SuggestSubmitActivity activity;

    SuggestSubmitListener(SuggestSubmitActivity a, Context ctx) {
        super(ctx);
        activity = a;
    }

    @Override
    public void onResponse(ApiResponse response) {
        super.onResponse(response);
        // On an unsuccessful response only the base handling runs, so the screen and the typed
        // text remain.
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "感谢您的宝贵意见");
            activity.finish();
        }
    }
}
