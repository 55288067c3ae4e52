/*
 * Handles a tap on a request row's action button. Only rows with status 1 react, and the row's
 * syscode picks what happens: an adapter request is sent, or for 30008 and 30011
 * FriendApplyVerifyActivity opens with the row's rid. The adapter, row and position are fixed when
 * getView creates the listener.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;
import com.zenvolio.app.module.base.contacts.activity.NewFriendsActivity;

class ActionClickListener implements View.OnClickListener{

    final FriendApplyAdapter adapter;
    final ApplyFriend friend;

    final int position;

    ActionClickListener(FriendApplyAdapter adapter, ApplyFriend friend, int position) {
        this.adapter = adapter;
        this.friend = friend;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows with any status other than 1 ignore taps, and a syscode not listed below also does
        // nothing.
        if(friend.getStatus() != 1) {
            return;
        }
        switch (friend.getSyscode()) {
            case 30001:
                adapter.acceptFriend(friend);
                break;

            case 30002:
                adapter.acceptClubMember(friend);
                break;
            case 30008:
            case 30011:
                ((NewFriendsActivity)adapter.activity).onIndexChanged(position);
                Intent intent = new Intent(adapter.activity, FriendApplyVerifyActivity.class);
                intent.putExtra("role_id", friend.getRid());
                adapter.activity.startActivityForResult(intent, 101);
                break;
            case 30009:
                adapter.acceptClubInvite(friend);
                break;
        }
    }
}
