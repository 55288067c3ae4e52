/*
 * Error callback for the club invite and club member accept requests. It adds nothing to the base
 * listener's handling and only keeps the adapter reference.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ClubInviteErrorListener extends MyResponseErrorListener {

    final FriendApplyAdapter adapter;

    ClubInviteErrorListener(FriendApplyAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
