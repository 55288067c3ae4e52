/*
 * Error callback for IndexActivity's version check (checkVersion); it passes any failure straight
 * to the base listener. The screen is held but is not read here.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Only passes the error to the base listener.
 */
class AppVersionCheckErrorListener extends MyResponseErrorListener
{
    final IndexActivity activity;

    AppVersionCheckErrorListener(IndexActivity indexactivity, Context context)
    {
        super(context);
        activity = indexactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
    }
}
