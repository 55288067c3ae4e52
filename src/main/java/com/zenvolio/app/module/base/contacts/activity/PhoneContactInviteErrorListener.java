/*
 * Error callback for the invite request sent from the phone-contact invite screen. It only runs
 * the base error handling and changes no state on the screen.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class PhoneContactInviteErrorListener extends MyResponseErrorListener {

	final PhoneContactInviteActivity activity;

	PhoneContactInviteErrorListener(PhoneContactInviteActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		super.onErrorResponse(volleyError);
	}

}
