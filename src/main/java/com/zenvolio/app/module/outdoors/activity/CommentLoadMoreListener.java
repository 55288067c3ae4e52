/*
 * When the last row becomes visible, requests the next page of comments, keyed by the ctime of the
 * last loaded comment.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final OutDoorsCommentActivity activity;

	CommentLoadMoreListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {

		// Skips while a load runs, after the end is reached, or on an empty list, which has no
		// last ctime to page from.
		if (activity.commentFooter.getState() == FooterState.Loading
				|| activity.commentFooter.getState() == FooterState.TheEnd
				|| activity.comments.isEmpty()) {
			return;
		}

		activity.commentFooter.setState(FooterState.Loading);

		activity.loadComments(activity.comments.get(activity.comments.size() - 1).getCtime());

	}
}
