/*
 * Error listener for the friendship request. It adds no handling of its own and passes every error
 * to the base listener built with the given context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FriendshipsErrorListener extends MyResponseErrorListener
{
    final IndexActivity activity;

    FriendshipsErrorListener(IndexActivity indexactivity, Context context)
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
