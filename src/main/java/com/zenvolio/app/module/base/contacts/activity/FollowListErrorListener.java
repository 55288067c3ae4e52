/*
 * Handles a failed follow-list or nickname-search request for FollowerListActivity. The empty view
 * is shown only when no reload is pending and no followers are held. The listener also stops
 * refreshing and sets the footer to Idle after 500 ms. For a search (non-null keyword) it clears
 * needReload, and if the search box now holds different non-empty text, it starts a search for
 * that text.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FollowListErrorListener extends MyResponseErrorListener {

	private final FollowerListActivity activity;
	private final String keyword;


	FollowListErrorListener(FollowerListActivity activity, Context context, String keyword) {
		super(context);
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		if (!activity.needReload) {
			if (activity.followers == null || activity.followers.size() == 0) {
				activity.addEmptyView();
			}
		}
		activity.refreshList.onRefreshComplete();
		activity.footerLoader.setStateDelayed(FooterState.Idle, 500);
		if (keyword != null) {
			activity.needReload = false;
			if (!keyword.equals(activity.searchEdit.getText().toString())) {
				if (!activity.searchEdit.getText().toString().equals("")) {
					activity.searchNickname(activity.searchEdit.getText().toString());
				}
			}
		}
	}
}
