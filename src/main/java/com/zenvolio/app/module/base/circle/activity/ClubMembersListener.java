/*
 * Handles the club member list reply. On success it replaces CircleSettingManagerActivity's
 * members list, refreshes the adapter that reads that list, and rewrites the member-count hint.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersResponse;

class ClubMembersListener extends MyResponseListener {

	final CircleSettingManagerActivity activity;

	ClubMembersListener(final CircleSettingManagerActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	public void onMembersResult(ClubsMembersResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			// Clearing before addAll replaces the list instead of appending to it, so reloading
			// never duplicates members.
			activity.members.clear();
			activity.members.addAll(response.getMembers());
			activity.adapter.notifyDataSetChanged();
			activity.hintView.setText(String.format(activity.memberCountFormat,
					String.valueOf(activity.members.size())));
		}
	}

	@Override
	public void onResponse(Object response) {
		onMembersResult((ClubsMembersResponse) response);
	}
}
