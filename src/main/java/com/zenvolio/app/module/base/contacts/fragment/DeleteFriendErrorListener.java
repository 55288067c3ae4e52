/*
 * Error callback for the delete-friend request; it only delegates to MyResponseErrorListener with
 * the fragment's activity as context and leaves the contact list and conversations untouched.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteFriendErrorListener extends MyResponseErrorListener {
    final DeleteFriendClickListener clickListener;

    DeleteFriendErrorListener(DeleteFriendClickListener clickListener, Context mContext) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
