/*
 * Error callback for the invite-by-phone request. It adds nothing to the base error handling, so
 * no screen state changes on failure.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class InvitingByPhoneErrorListener extends MyResponseErrorListener {

	final InvitingByPhoneActivity activity;

	InvitingByPhoneErrorListener(InvitingByPhoneActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		super.onErrorResponse(volleyError);
	}

}
