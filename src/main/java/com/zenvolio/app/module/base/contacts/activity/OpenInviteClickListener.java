/*
 * Opens the phone-contact invite screen from the add-contacts screen with a plain intent that
 * carries no extras and asks for no result.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.view.View;

/** 打开手机邀请好友页面 */
class OpenInviteClickListener implements View.OnClickListener {

	final PhoneContactsAddActivity activity;

	OpenInviteClickListener(PhoneContactsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhoneContactInviteActivity.class);
		activity.startActivity(intent);
	}

}
