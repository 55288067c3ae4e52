/*
 * Success handler for the cancel-collection request. After the base handling, a failure is logged
 * with its message and error code; a success shows a short cancelled toast and then runs the
 * optional callback.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;

class CollectCancelListener extends MyResponseListener {
    final CardShareDialog owner;
    final BaseActivity activity;
    final ActionCallback callback;

    CollectCancelListener(CardShareDialog owner,Context context, BaseActivity activity, ActionCallback callback) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Unlike the add path, no profile update broadcast is sent here.
     */
    public void onCancelResponse(ApiResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            EventStats.trackEvent("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        } else {
            BaseUtils.showToastShort(activity, "收藏已取消");
            if (null != callback) {
                callback.onFinished();
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // The response must be an ApiResponse or this cast throws.
        onCancelResponse((ApiResponse) o);
    }
}
