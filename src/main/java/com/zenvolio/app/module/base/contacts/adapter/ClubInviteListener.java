/*
 * Success callback for the request sent by acceptClubInvite. On a successful response it sets the
 * row to status 2 and redraws the list, then starts ClubInviteSaveTask to update the stored
 * request off the UI thread.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubMemberAgreeInviteResponse;

class ClubInviteListener extends MyResponseListener {

    final ApplyFriend friend;
    final FriendApplyAdapter adapter;

    ClubInviteListener(FriendApplyAdapter adapter, Context context, ApplyFriend applyFriend) {
        super(context);
        this.adapter = adapter;
        friend = applyFriend;
    }

    public void onResponse(ClubMemberAgreeInviteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Status 2 makes getView show the accepted text for syscode 30009, and it stops
            // ActionClickListener reacting to later taps.
            friend.setStatus(2);
            adapter.notifyDataSetChanged();
            BaseUtils.executeAsyncTask(new ClubInviteSaveTask(this), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object o) {
        // The generic callback casts, so a response of any other type throws ClassCastException.
        onResponse((ClubMemberAgreeInviteResponse) o);
    }
}
