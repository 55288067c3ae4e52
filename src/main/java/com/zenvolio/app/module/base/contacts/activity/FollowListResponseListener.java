/*
 * Applies a follow-list response to FollowerListActivity. A null keyword means a plain page load
 * and a non-null keyword means a nickname search. On success it makes sure the list has its
 * adapter, then either appends to followers or rebuilds searchResults, wrapping each RolesFollower
 * in a LocalRolesFollow. Afterwards a search clears needReload and starts a new search if the box
 * text has changed. The empty view is added when no reload is pending and no followers are held.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.widget.ListView;

import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsFollowListResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;
import com.zenvolio.app.view.common.FooterState;

class FollowListResponseListener extends MyResponseListener {

	private final FollowerListActivity activity;
	private final String keyword;

	FollowListResponseListener(FollowerListActivity activity, Context context, final String keyword) {
		super(context);
		this.activity = activity;
		this.keyword = keyword;
	}

	public void handleFollowResponse(FriendshipsFollowListResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			// When isOtherRole is false and no header exists yet, the header is built before the
			// adapter is set. Otherwise the adapter is attached only if there is no header and the
			// list has no adapter yet.
			if (!activity.isOtherRole && activity.headerView == null) {
				activity.initHeader();
				activity.refreshList.setAdapter(activity.followerAdapter);
			} else {
				if (activity.headerView == null && ((ListView) activity.refreshList.getRefreshableView()).getAdapter() == null) {
					activity.refreshList.setAdapter(activity.followerAdapter);
				}
			}
			if (keyword != null) {
				activity.searchResults.clear();
			}
			if (keyword == null) {

				if (response.getFollows() != null) {
					// pendingRefresh records whether more pages may follow.
					// FollowerSearchTextWatcher reads it to set the footer back to Idle when the
					// search box is cleared.
					if (response.getFollows().size() < 20) {
						activity.pendingRefresh = false;
						activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500);
					} else {
						activity.pendingRefresh = true;
						activity.footerLoader.setState(FooterState.Idle);
					}
					// needRefresh clears followers only when the response carries a list, so a
					// null list during a refresh keeps the old entries.
					if (activity.needRefresh) {
						activity.followers.clear();
					}
				}
				activity.needRefresh = false;
			} else {
				if (response.getFollows() != null) {
					if (response.getFollows().size() < 20) {
						activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500);
					} else {
						activity.footerLoader.setState(FooterState.Idle);
					}
				}
			}
			if (response.getFollows() != null) {
				for (RolesFollower r : response.getFollows()) {
					LocalRolesFollow rolesFollow = new LocalRolesFollow(r);
					if (keyword == null) {
						activity.followers.add(rolesFollow);
					} else {
						// Results are kept only while the search box is non-empty, so a response
						// that arrives after the box was cleared does not replace the full list
						// restored by the text watcher.
						if (!activity.searchEdit.getText().toString().equals("")) {
							activity.searchResults.add(rolesFollow);
						}
					}
				}
			}
			if (keyword != null) {
				if (!activity.searchEdit.getText().toString().equals("")) {
					activity.followerAdapter.setFollows(activity.searchResults);
				}
			}
			activity.followerAdapter.notifyDataSetChanged();
		} else {
			activity.footerLoader.setState(FooterState.Idle);
		}
		if (keyword != null) {
			activity.needReload = false;
			if (!keyword.equals(activity.searchEdit.getText().toString())) {// 输入新的关键字
				if (!activity.searchEdit.getText().toString().equals("")) {
					activity.searchNickname(activity.searchEdit.getText().toString());
				}
			}
		}
		activity.refreshList.onRefreshComplete();
		if (!activity.needReload) {
			if (activity.followers == null || activity.followers.size() == 0) {
				activity.addEmptyView();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleFollowResponse((FriendshipsFollowListResponse) response);
	}
}
