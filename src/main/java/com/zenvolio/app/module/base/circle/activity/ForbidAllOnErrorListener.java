/*
 * Error callback for turning circle-wide silencing on. It re-enables the switch and puts it back
 * to off, undoing the user's change.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ForbidAllOnErrorListener extends MyResponseErrorListener {

    final CircleSettingForbidActivity activity;

    ForbidAllOnErrorListener(final CircleSettingForbidActivity activity,
                             Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.forbidSwitch.setEnabled(true);
        // The activity's change listener is detached around this programmatic reset so the reset
        // does not fire it, then reattached.
        activity.forbidSwitch.setOnCheckedChangeListener(null);
        activity.forbidSwitch.setCheckedImmediately(false);
        activity.forbidSwitch.setOnCheckedChangeListener(activity);
    }
}
