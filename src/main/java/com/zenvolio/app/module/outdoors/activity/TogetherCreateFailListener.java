/*
 * Handles a network error from creating a mate in TogetherPublishActivity. After the base
 * handling, it clears submitting, shows a fixed toast and hides the progress indicator.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TogetherCreateFailListener extends MyResponseErrorListener {

    final TogetherPublishActivity activity;

    TogetherCreateFailListener(TogetherPublishActivity togetherpublishactivity, Context context)
    {
        super(context);
        activity = togetherpublishactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        activity.submitting = false;
        BaseUtils.showToastShort(activity, "\u53D1\u5E03\u76F8\u7EA6\u5931\u8D25");
        activity.hideProgress();
    }
}
