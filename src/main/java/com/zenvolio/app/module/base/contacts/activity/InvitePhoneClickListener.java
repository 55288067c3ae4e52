/*
 * Dialog button that sends an invite for the captured phone and name through the activity's
 * inviteByPhone, then closes the dialog.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.view.View;

class InvitePhoneClickListener implements View.OnClickListener {

	final InvitingByPhoneActivity activity;
	final String phone;
	final String name;
	final Dialog dialog;

	InvitePhoneClickListener(InvitingByPhoneActivity activity, String phone,
			String name, Dialog dialog) {
		this.activity = activity;
		this.phone = phone;
		this.name = name;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.inviteByPhone(phone, name);
		dialog.dismiss();
	}

}
