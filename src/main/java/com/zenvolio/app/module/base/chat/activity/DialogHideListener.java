/*
 * Click handler that only dismisses the TextButtonsDialog passed at construction; it neither
 * finishes the activity nor changes its data or result.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogHideListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;

	DialogHideListener(ChatGroupListActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
