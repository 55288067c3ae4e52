/*
 * Runs in the background after a club invite is accepted. It sets the shared ApplyFriend's unread
 * flag to 1, writes it through ApplyFriendHandler.updateRead and returns null with no result
 * handling.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ApplyFriendHandler;

class ClubInviteSaveTask extends AsyncTask<Object, Object, Object> {

    final ClubInviteListener inviteListener;

    ClubInviteSaveTask(ClubInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        inviteListener.friend.setIsUnRead(1);
        ApplyFriendHandler.getInstance().updateRead(inviteListener.friend);
        return null;
    }
}
