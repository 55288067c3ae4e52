package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * After the base error handling the confirm button is enabled again. The chooser stays open with
 * its selection kept.
 */
class ContactsInviteErrorListener extends MyResponseErrorListener
{

	ContactsInviteErrorListener(ContactsChooseActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error)
	{
		super.onErrorResponse(error);
		activity.confirmButton.setEnabled(true);
	}

	final ContactsChooseActivity activity;
}
