/*
 * Error callback for the send request from CircleInfoActivity. After the base error handling it
 * always adds a short toast saying the application failed to send.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleInfoSendErrorListener extends MyResponseErrorListener {
    final CircleInfoActivity activity;

    CircleInfoSendErrorListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The toast runs after super for every error, so it comes on top of the base handling.
        BaseUtils.showToastShort(activity, "申请发送失败");
    }
}
