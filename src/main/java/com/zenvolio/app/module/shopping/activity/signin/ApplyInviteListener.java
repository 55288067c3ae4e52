/*
 * Handles the response to the invite request: the untyped callback casts it, the base handling
 * runs, and a success shows a short toast and closes ApplyInviteActivity.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ApplyInviteListener extends MyResponseListener {

    final ApplyInviteActivity activity;

    ApplyInviteListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Nothing happens here on failure beyond the base handling, so the activity stays open and the
     * user can try again. The toast is raised on the activity before finish() is called.
     */
    public void handleInviteResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, activity.getString(R.string.invite_reuslt));
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response must be an ApiResponse, or this cast throws.
        handleInviteResponse((ApiResponse) response);
    }

}
