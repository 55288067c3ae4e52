/*
 * On a failed comment-list request, runs the base error handling and adds the empty view when
 * there is no image header. It returns the footer to idle after half a second and ends the
 * pull-to-refresh.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class CommentListErrorListener extends MyResponseErrorListener {
	final OutDoorsCommentActivity activity;

	CommentListErrorListener(OutDoorsCommentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		if (TextUtils.isEmpty(activity.imagePath)) {
			activity.addEmptyView();
		}
		activity.commentFooter.setStateDelayed(FooterState.Idle, 500L);
		activity.commentList.onRefreshComplete();
	}
}
