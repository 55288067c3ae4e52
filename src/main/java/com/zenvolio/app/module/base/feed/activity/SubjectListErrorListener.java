/*
 * Error callback for the subject list request. It applies only the base MyResponseErrorListener
 * handling, so a failed load leaves the shown subjects unchanged.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SubjectListErrorListener extends MyResponseErrorListener {
	final FeedSubjectListActivity activity;

	SubjectListErrorListener(FeedSubjectListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
