/*
 * Handles the server reply to accepting a join request. The Object onResponse casts the reply to
 * ClubsMembersAcceptResponse and calls the typed overload. That overload runs the base handling
 * and, on success, updates the ApplyFriend row held by this listener.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsMembersAcceptResponse;

/**
 * Success handler for acceptClubMember: the request row turns accepted (status 2) and is stored as
 * read.
 */
class ClubMemberAcceptListener extends MyResponseListener {

    final ApplyFriend friend;
    final FriendApplyAdapter adapter;

    ClubMemberAcceptListener(FriendApplyAdapter adapter, Context context, ApplyFriend applyFriend) {
        super(context);
        this.adapter = adapter;
        friend = applyFriend;
    }

    public void onResponse(ClubsMembersAcceptResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The status is set before notifyDataSetChanged, so a redraw after the notify sees the
            // new status. The read flag is then persisted through ApplyFriendHandler.
            friend.setStatus(2);
            adapter.notifyDataSetChanged();
            friend.setIsUnRead(1);
            ApplyFriendHandler.getInstance().updateRead(friend);
        }
    }

    @Override
    public void onResponse(Object o) {
        onResponse((ClubsMembersAcceptResponse) o);
    }
}
