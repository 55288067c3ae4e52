package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ForbidTimeErrorListener extends MyResponseErrorListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidTimeErrorListener(CircleMemberForbidTimeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Network errors get only the base handling; the activity stays open and sets no result.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
