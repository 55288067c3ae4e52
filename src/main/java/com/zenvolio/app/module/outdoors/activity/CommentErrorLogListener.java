/*
 * Error listener for comment requests: it runs the base MyResponseErrorListener handling, then
 * records the Volley error message as an analytics event.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentErrorLogListener extends MyResponseErrorListener {
	final OutDoorsCommentActivity activity;

	CommentErrorLogListener(OutDoorsCommentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// A null message is concatenated as the text "null", giving "error = null".
		EventStats.trackEvent("mm", "error = " + error.getMessage());
	}
}
