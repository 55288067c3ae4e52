/*
 * Pull-to-refresh sets the activity's enabled flag, so the next comment response replaces the list
 * instead of appending.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final OutDoorsCommentActivity activity;

	CommentRefreshListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.enabled = true;
		// A stored commentDate is passed plus one, e.g. 500 becomes 501; with none stored, 0 is
		// passed.
		if (activity.commentDate != 0) {
			activity.loadComments(activity.commentDate + 1);
		} else {
			activity.loadComments(0);
		}
	}
}
