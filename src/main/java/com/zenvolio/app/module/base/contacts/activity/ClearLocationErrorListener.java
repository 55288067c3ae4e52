/*
 * Error callback for the request that clears the user's location on the nearby-users screen. It
 * only delegates to the base error handling and leaves the screen open.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ClearLocationErrorListener extends MyResponseErrorListener {

	final NearbyUsersActivity activity;

	ClearLocationErrorListener(NearbyUsersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		super.onErrorResponse(volleyError);
	}

}
