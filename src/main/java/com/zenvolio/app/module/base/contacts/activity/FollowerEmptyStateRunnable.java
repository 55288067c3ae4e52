/*
 * Shows the pull-to-refresh spinner only while followers is empty, and is skipped when refreshList
 * is null.
 */
package com.zenvolio.app.module.base.contacts.activity;

class FollowerEmptyStateRunnable implements Runnable {

	private final FollowerListActivity activity;

	FollowerEmptyStateRunnable(FollowerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.refreshList != null) {
			activity.refreshList.setRefreshing(activity.followers.size() == 0);
		}
	}
}
