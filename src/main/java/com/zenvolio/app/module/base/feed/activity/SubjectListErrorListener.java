package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Passes errors only to the base handler; the subject list is left unchanged.
 */
class SubjectListErrorListener extends MyResponseErrorListener {
	final FeedSubjectListActivity activity;

	SubjectListErrorListener(FeedSubjectListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(ad error) {
		super.onErrorResponse(error);
	}
}
