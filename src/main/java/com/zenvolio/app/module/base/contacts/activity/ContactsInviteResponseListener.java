/*
 * Handles the reply to a contact invite request. After base handling the confirm button is enabled
 * again, and on success a toast is shown and the chooser closes.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ContactsInviteResponseListener extends MyResponseListener
{

	ContactsInviteResponseListener(ContactsChooseActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void handleResponse(ApiResponse response)
	{
		super.onResponse(response);
		// onClick disabled the confirm button; a failed reply leaves it open for another try.
		activity.confirmButton.setEnabled(true);
		if (response.isSuccess())
		{
			BaseUtils.showToastShort(activity.getApplicationContext(), "\u5DF2\u53D1\u9001\u9080\u8BF7");
			activity.finish();
		}
	}

	/**
	 * Casts the untyped reply to ApiResponse, so the request must deliver that type.
	 */
	public void onResponse(Object obj)
	{
		handleResponse((ApiResponse)obj);
	}

	final ContactsChooseActivity activity;
}
