/*
 * Volley error callback for the request that lifts a member's silence in
 * CircleSettingForbidActivity; errors only go through the inherited handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class UnforbidMemberErrorListener extends MyResponseErrorListener {

    final CircleSettingForbidActivity activity;

    UnforbidMemberErrorListener(final CircleSettingForbidActivity activity,
                                Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
