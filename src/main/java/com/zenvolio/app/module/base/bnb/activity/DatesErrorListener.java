/*
 * Handles a failed room-count request: the base listener's error handling runs first, then the
 * activity's loading indicator is dismissed.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DatesErrorListener extends MyResponseErrorListener {

    final CalendarDialogActivity activity;

    DatesErrorListener(CalendarDialogActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.dismissLoading();
    }
}
