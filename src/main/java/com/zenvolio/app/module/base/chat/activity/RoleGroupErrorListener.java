package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Error listener for the role group request of the group setting screen. onErrorResponse only
 * delegates to MyResponseErrorListener, and the stored activity is not used.
 */
class RoleGroupErrorListener extends MyResponseErrorListener {
    final ChatGroupSettingActivity activity;

    RoleGroupErrorListener(ChatGroupSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
