/*
 * Volley error callback for loading the silenced member list of CircleSettingForbidActivity;
 * errors get only the inherited MyResponseErrorListener handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ForbidListErrorListener extends MyResponseErrorListener {

    final CircleSettingForbidActivity activity;

    ForbidListErrorListener(final CircleSettingForbidActivity activity,
                            Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
