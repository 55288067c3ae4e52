/*
 * Handles a failed cheer request: after the base error handling, it clears the adapter's
 * pending-cheer flag and rolls back the optimistic praise.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CheerErrorListener extends MyResponseErrorListener {

	final FeedListAdapter adapter;
	
	CheerErrorListener(FeedListAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Cleared before the rollback so the user can send a new cheer.
		adapter.cheerInProgress = false;
		adapter.undoPraise();
	}

}
