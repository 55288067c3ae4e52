/*
 * Volley error listener bound to an OutdoorsAccountFragment. It stores the fragment, and its error
 * handling consists of the base MyResponseErrorListener behaviour.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class MeetErrorListener extends MyResponseErrorListener {
    final OutdoorsAccountFragment activity;
    MeetErrorListener(OutdoorsAccountFragment fragment, Context
                                     context) {
        super(context);
        this.activity = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
