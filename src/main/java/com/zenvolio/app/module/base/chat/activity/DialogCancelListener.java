/*
 * Click handler for a TextButtonsDialog button that only dismisses that dialog; the click leaves
 * the activity's state and result as they were.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;

	DialogCancelListener(ChatGroupListActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
