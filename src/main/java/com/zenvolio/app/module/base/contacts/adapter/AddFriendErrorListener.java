/*
 * Error callback for an add-friend request made from FriendApplyAdapter. It shows the localized
 * add-failed toast using the adapter's activity field, then passes the VolleyError on to the base
 * error listener.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class AddFriendErrorListener extends MyResponseErrorListener {
    final FriendApplyAdapter activity;

    AddFriendErrorListener(FriendApplyAdapter activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseUtils.showToastShort(activity.activity, activity.activity.getString(R.string.add_err));
        super.onErrorResponse(error);
    }
}
