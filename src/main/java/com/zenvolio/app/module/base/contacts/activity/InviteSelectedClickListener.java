/*
 * Dialog button on the invite screen. It calls sendSms for each selected contact with the captured
 * phone, then calls inviteMobiles with the captured name, and finally closes the dialog.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.view.View;

class InviteSelectedClickListener implements View.OnClickListener {

	final PhoneContactInviteActivity activity;
	final String phone;
	final String name;
	final Dialog dialog;

	InviteSelectedClickListener(PhoneContactInviteActivity activity,
			String phone, String name, Dialog dialog) {
		this.activity = activity;
		this.phone = phone;
		this.name = name;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		for (ContactItem contactItem : activity.selectedContacts) {
			activity.sendSms(contactItem.phoneNum, phone);
		}
		activity.inviteMobiles(name);
		dialog.dismiss();
	}

}
