/*
 * Loads the current role's friend applications off the main thread and shows them on the
 * new-friends screen. The query runs in doInBackground. onPostExecute then replaces the activity's
 * list, refreshes the adapter and notifies the handler's listeners with null.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.handler.ApplyFriendHandler;

import java.util.List;

class LoadApplyFriendsTask extends AsyncTask<Object, Object, List<ApplyFriend>> {

	final NewFriendsActivity activity;

	LoadApplyFriendsTask(NewFriendsActivity activity) {
		this.activity = activity;
	}

	protected List<ApplyFriend> queryApplyFriends(Object... params) {
		return ApplyFriendHandler.getInstance().getApplyFriends(AppApplication.getCurrentUserRole(activity.userId).getId());
	}

	protected void showApplyFriends(List<ApplyFriend> result) {
		if (result != null) {
			for (ApplyFriend appyFriend : result) {
				if (appyFriend != null) {
					// Every non-null loaded entry gets setIsUnRead(1) before display. A null
					// result leaves the current list untouched.
					appyFriend.setIsUnRead(1);
				}
			}
			activity.applyFriends.clear();
			activity.applyFriends.addAll(result);
			activity.adapter.notifyDataSetChanged();
			ApplyFriendHandler.getInstance().notifyListeners((ApplyFriend) null);
		}
	}

	@Override
	protected List<ApplyFriend> doInBackground(Object... arg0) {
		return queryApplyFriends(arg0);
	}

	@Override
	protected void onPostExecute(List<ApplyFriend> result) {
		showApplyFriends(result);
	}

}
