/*
 * Reacts to every search-box edit in onTextChanged. Clearing the box restores the full followers
 * list in the adapter, and non-empty text starts a search at once unless a reload is pending.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.view.common.FooterState;

class FollowerSearchTextWatcher implements TextWatcher {

	private final FollowerListActivity activity;

	FollowerSearchTextWatcher(FollowerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (activity.searchEdit.getText().toString().equals("")) {
			activity.followerAdapter.setFollows(activity.followers);
			activity.followerAdapter.notifyDataSetChanged();
			// pendingRefresh is set by FollowListResponseListener when the last page held 20 or
			// more entries, so the footer is set to Idle only if more pages may exist.
			if (activity.pendingRefresh) {
				activity.footerLoader.setState(FooterState.Idle);
			}
		} else if (!activity.needReload) {
			activity.searchNickname(activity.searchEdit.getText().toString());
		}
	}
}
