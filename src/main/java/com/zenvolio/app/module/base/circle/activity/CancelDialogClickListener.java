/*
 * Button click handler that closes the TextButtonsDialog it was built with; clicking it changes
 * nothing else on the screen.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener implements android.view.View.OnClickListener {
	
	final CircleSettingActivity activity;
	final TextButtonsDialog dialog;

	CancelDialogClickListener(final CircleSettingActivity activity,
			final TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
