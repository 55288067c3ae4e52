/*
 * Handles a failed user-info update. After base error handling it calls onIndexChanged with the
 * request's sex value, but only when the request carried neither a nickname nor a signature.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class UserInfoUpdateErrorListener extends MyResponseErrorListener
{

    UserInfoUpdateErrorListener(UserInfoEditActivity activity, Context context, String nickname, String signature, int sex)
    {
        super(context);
        this.activity = activity;
        this.nickname = nickname;
        this.signature = signature;
        this.sex = sex;
    }

    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        if (nickname == null && signature == null)
            activity.onIndexChanged(sex);
    }

    /**
     * These fields hold what the failed request sent.
     */
    final UserInfoEditActivity activity;
    final String nickname;
    final String signature;
    final int sex;
}
