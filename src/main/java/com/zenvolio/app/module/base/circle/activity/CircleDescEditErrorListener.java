/*
 * Handles a failed description edit request by running the base error handling and then showing a
 * short failure toast. The activity is not finished.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleDescEditErrorListener extends MyResponseErrorListener {
    final CircleDescEditActivity activity;

    CircleDescEditErrorListener(CircleDescEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        BaseUtils.showToastShort(activity.getApplicationContext(), "修改简介失败");
    }
}
