/*
 * Error callback for sending a friend request: after the base listener's error handling, it shows
 * a short toast with a fixed failure message.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FriendApplyErrorListener extends MyResponseErrorListener {

    final FriendApplyVerifyActivity activity;

    FriendApplyErrorListener(FriendApplyVerifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        BaseUtils.showToastShort(activity, "好友申请发送失败");
    }
}
