package com.zenvolio.app.activity.start;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Adds no handling of its own; errors go to the base listener.
 */
class ErrorListener extends MyResponseErrorListener {

    final StartActivity activity;

    ErrorListener(StartActivity startactivity, Context context)
    {
        super(context);
        activity = startactivity;
    }

    @Override
    public void onErrorResponse(ad error)
    {
        super.onErrorResponse(error);
    }
}
