/*
 * Handles the delete-comment response. On success it decrements the screen's comment count,
 * removes the comment from the shared list, refreshes the adapter and toasts. On failure it
 * records the error code and sub-message as an analytics event.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Comment;

class CommentDeleteListener extends MyResponseListener<ApiResponse> {
	final OutDoorsCommentActivity activity;
	final Comment comment;

	CommentDeleteListener(OutDoorsCommentActivity activity, Context context, Comment comment) {
		super(context);
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void onResponse(ApiResponse response) {
		super.onResponse(response);

		if (response.isSuccess()) {
			activity.commentCount--;

			// If this comment is no longer in the list, remove leaves the list unchanged.
			activity.comments.remove(comment);
			activity.adapter.notifyDataSetChanged();
			BaseUtils.showToastShort(activity, "已删除");
		} else {
			EventStats.trackEvent("mm", "msg = " + response.getErrorCode() + " msg = "
					+ response.getSubMsg());
		}
	}
}
