/*
 * Handles the server reply to accepting a friend application. The reply is cast to
 * ClubsMembersAcceptResponse and the base listener processes it first. On success the ApplyFriend
 * gets status 2, the adapter redraws, and ApplyFriendSaveTask is started; that task reads this
 * listener's friend field to save the read state.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsMembersAcceptResponse;
import com.zenvolio.app.util.BaseUtils;

class ApplyFriendAcceptListener extends MyResponseListener {
    final FriendApplyAdapter activity;
    final ApplyFriend friend;

    ApplyFriendAcceptListener(FriendApplyAdapter activity, Context context, ApplyFriend friend) {
        super(context);
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onResponse(Object response) {
        // A reply of any other type makes this cast throw ClassCastException.
        handleAcceptResponse((ClubsMembersAcceptResponse) response);
    }

    public void handleAcceptResponse(ClubsMembersAcceptResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            friend.setStatus(2);
            activity.notifyDataSetChanged();
            BaseUtils.executeAsyncTask(new ApplyFriendSaveTask(this));
        }
    }
}
