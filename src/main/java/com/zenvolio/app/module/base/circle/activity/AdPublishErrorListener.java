package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AdPublishErrorListener extends MyResponseErrorListener {

    final CircleAdPublishActivity activity;

    AdPublishErrorListener(CircleAdPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The toast uses the application context rather than the activity, after the base error
        // handling.
        BaseUtils.showToastShort(activity.getApplicationContext(), "发布公告失败");
    }
}
