/*
 * Background task that passes the friend application at the activity's selectedPosition to the
 * database handler's updateRead. It returns no result and has no completion callback.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ApplyFriendHandler;

class DeleteApplyFriendTask extends AsyncTask<Object, Object, Object> {

	final NewFriendsActivity activity;

	DeleteApplyFriendTask(NewFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		ApplyFriendHandler.getInstance().updateRead(activity.applyFriends.get(activity.selectedPosition));
		return null;
	}

}
