/*
 * Error callback for the feedback submission request. It only runs the base error handling, so the
 * feedback screen stays open with its text.
 */
package com.zenvolio.app.activity.setting;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * 意见反馈提交处理错误类
 */
class SuggestSubmitErrorListener extends MyResponseErrorListener {

    final SuggestSubmitActivity activity;

    SuggestSubmitErrorListener(SuggestSubmitActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
