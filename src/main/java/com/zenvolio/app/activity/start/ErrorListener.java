/*
 * Error callback that passes each Volley error unchanged to the base MyResponseErrorListener; it
 * stores the StartActivity but adds no handling of its own.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ErrorListener extends MyResponseErrorListener {

    final StartActivity activity;

    ErrorListener(StartActivity startactivity, Context context)
    {
        super(context);
        activity = startactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
    }
}
