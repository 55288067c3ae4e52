/*
 * Handles a failed friend-request call: it runs the base error handling first, then shows a short
 * toast on the application context.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.util.BaseUtils;

class FriendApplyErrorListener extends MyResponseErrorListener {
    final ScanRoleInfoActivity activity;

    public FriendApplyErrorListener(ScanRoleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        BaseUtils.showToastShort(activity.getApplicationContext(), "好友申请发送失败");
    }
}
