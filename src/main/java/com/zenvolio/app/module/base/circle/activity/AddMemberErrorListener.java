package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AddMemberErrorListener extends MyResponseErrorListener {

    final CircleNormalMembersActivity activity;

    AddMemberErrorListener(CircleNormalMembersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Network errors get only the base handling: no toast, no result, and the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
