/*
 * Handles a page of comments: it ends the pull-to-refresh and sets the footer from the page size.
 * It replaces the list when a refresh set activity.enabled, and appends to it otherwise. The empty
 * view is added first when there is no image header.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentGetResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

class CommentListListener extends MyResponseListener<ComponentCommentGetResponse> {
	final OutDoorsCommentActivity activity;

	CommentListListener(OutDoorsCommentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(ComponentCommentGetResponse response) {
		super.onResponse(response);

		if (TextUtils.isEmpty(activity.imagePath)) {
			activity.addEmptyView();
		}
		activity.commentList.onRefreshComplete();
		if (response.isSuccess()) {
			List<Comment> comments = response.getComments();
			// A null list leaves the footer and the comments unchanged.
			if (comments != null) {
				// Twenty is the page size: 12 comments mark the end after 500 ms, while 20 leave
				// the footer idle for another page.
				if (comments.size() < 20) {
					activity.commentFooter.setStateDelayed(FooterState.TheEnd, 500L);
				} else {
					activity.commentFooter.setState(FooterState.Idle);
				}

				// The flag set by CommentRefreshListener is cleared here, so following pages
				// append. commentDate is reset to 0.
				if (activity.enabled) {
					activity.commentDate = 0;
					activity.comments.clear();
					activity.comments.addAll(comments);
					activity.enabled = false;
				} else {
					activity.comments.addAll(comments);
				}
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			activity.commentFooter.setState(FooterState.Idle);
		}
	}
}
