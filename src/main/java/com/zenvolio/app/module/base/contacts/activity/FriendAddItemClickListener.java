/*
 * Opens the profile of the tapped search result through BaseUtils.startPersonalProfile. The click
 * position is used as an index into searchUsers, and entries whose id is 0 are skipped.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.BaseUtils;

class FriendAddItemClickListener implements AdapterView.OnItemClickListener {

	private final FriendAddActivity activity;

	FriendAddItemClickListener(FriendAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
			if (activity.searchUsers.get(position).getId() != 0) {
				BaseUtils.startPersonalProfile(activity, activity.searchUsers.get(position).getId());
			}
	}
}
