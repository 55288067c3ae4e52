package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RemoveMemberErrorListener extends MyResponseErrorListener {

    final CircleMembersActivity activity;

    RemoveMemberErrorListener(CircleMembersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error shows the same toast as a failed response, so the user sees one message
        // either way.
        super.onErrorResponse(error);
        BaseUtils.showToastShort(activity.getApplicationContext(), "移出失败");
    }

}
