/*
 * Handles the invite-by-phone reply. The base listener sees every response first, and only a
 * successful one adds a short toast on the invite screen. The untyped onResponse casts to
 * ApiResponse and forwards.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class InvitingByPhoneResponseListener extends MyResponseListener {

	final InvitingByPhoneActivity activity;

	InvitingByPhoneResponseListener(InvitingByPhoneActivity activity, Context context) {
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
