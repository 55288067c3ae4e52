/*
 * Handles a failed friend-request call: it runs the base error handling first, then shows a short
 * toast on the add-contacts screen it was given.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AddFriendErrorListener extends MyResponseErrorListener {

	final PhoneContactsAddActivity activity;

	AddFriendErrorListener(PhoneContactsAddActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		super.onErrorResponse(volleyError);
		BaseUtils.showToastShort(activity, "好友申请发送失败");
	}

}
