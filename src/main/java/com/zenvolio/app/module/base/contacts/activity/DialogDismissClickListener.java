/*
 * Click listener that only dismisses the dialog it was built with. The click does not use the
 * stored activity.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	final PhoneContactInviteActivity activity;
	final Dialog dialog;

	DialogDismissClickListener(PhoneContactInviteActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
