/*
 * Click handler that just dismisses its TextButtonsDialog; the activity stays open and no result
 * is set, despite the reference held to it.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogExitListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;

	DialogExitListener(ChatGroupListActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
