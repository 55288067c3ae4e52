/*
 * Background task that sets isUnRead to 1 on the accepted application's ApplyFriend and writes it
 * through ApplyFriendHandler off the main thread. It returns null and defines no step to run
 * afterwards.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ApplyFriendHandler;

class ApplyFriendSaveTask extends AsyncTask<Object, Object, Object> {
    final ApplyFriendAcceptListener listener;

    ApplyFriendSaveTask(ApplyFriendAcceptListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        listener.friend.setIsUnRead(1);
        ApplyFriendHandler.getInstance().updateRead(listener.friend);
        return null;
    }
}
