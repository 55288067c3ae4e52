/*
 * Handles a network failure of the create-circle request by hiding the activity's progress
 * indicator, showing a short failure toast and then running the base error handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleCreateErrorListener extends MyResponseErrorListener {
    final CircleCreateActivity activity;

    CircleCreateErrorListener(CircleCreateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        // The toast uses the application context rather than the activity.
        BaseUtils.showToastShort(activity.getApplicationContext(), "创建圈子失败");
        super.onErrorResponse(error);
    }
}
