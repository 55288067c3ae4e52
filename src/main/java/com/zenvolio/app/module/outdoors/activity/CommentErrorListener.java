/*
 * Error listener for comment requests whose onErrorResponse only delegates to the
 * MyResponseErrorListener base, built with the given context.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentErrorListener extends MyResponseErrorListener {

	final OutDoorsCommentActivity activity;

	CommentErrorListener(OutDoorsCommentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
