package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class MembersErrorListener extends MyResponseErrorListener {

    final CircleMembersBaseActivity activity;

    MembersErrorListener(CircleMembersBaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Adds nothing to the base handling; the activity reference is kept but not read here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }


}
