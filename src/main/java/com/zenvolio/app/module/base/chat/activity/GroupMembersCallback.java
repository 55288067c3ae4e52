/*
 * Search box listener for the members screen: each query change reloads group info for that query,
 * and clearing hides the keyboard and restores the full member adapter.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.SearchListener;

class GroupMembersCallback implements SearchListener {

	final ChatGroupMembersActivity activity;

	GroupMembersCallback(ChatGroupMembersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onQueryChanged(String query) {
		activity.loadGroupInfo(query);
	}

	@Override
	public void onQueryCleared() {
		BaseUtils.hideSoftInput(activity);
		activity.listView.setAdapter(activity.memberAdapter);
		activity.memberAdapter.notifyDataSetChanged();
	}
}
