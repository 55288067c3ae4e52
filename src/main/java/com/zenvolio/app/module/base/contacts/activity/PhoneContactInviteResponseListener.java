/*
 * Handles the reply to the contact invite request. The base listener processes every response, and
 * a successful one also shows a short toast. The generic onResponse casts the object to
 * ApiResponse, so any other type fails there.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class PhoneContactInviteResponseListener extends MyResponseListener {

	final PhoneContactInviteActivity activity;

	PhoneContactInviteResponseListener(PhoneContactInviteActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void handleInviteResponse(ApiResponse apiResponse) {
		super.onResponse(apiResponse);
		if (apiResponse.isSuccess()) {
			BaseUtils.showToastShort(activity, "邀请成功");
		}
	}

	@Override
	public void onResponse(Object response) {
		handleInviteResponse((ApiResponse) response);
	}

}
