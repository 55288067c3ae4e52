/*
 * Error listener for the role recommendation request. It adds no handling and passes every error
 * to the base listener built with the given context, so a failure never opens the interest dialog.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RolesRecommendErrorListener extends MyResponseErrorListener
{
    final IndexActivity activity;

    RolesRecommendErrorListener(IndexActivity indexactivity, Context context)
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
