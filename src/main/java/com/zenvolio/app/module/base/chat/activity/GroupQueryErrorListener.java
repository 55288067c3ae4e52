/*
 * Error callback for the group list request: after the base error handling runs, it refreshes the
 * activity's empty view so the screen reflects the failed load.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GroupQueryErrorListener extends MyResponseErrorListener{

	final ChatGroupListActivity activity;

	GroupQueryErrorListener(ChatGroupListActivity activity,Context context){
		super(context);
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		activity.updateEmptyView();
	}
}
