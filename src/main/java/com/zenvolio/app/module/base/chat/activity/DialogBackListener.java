/*
 * Click handler that closes the TextButtonsDialog it was built with and does nothing else; the
 * activity it holds is left untouched by the click.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogBackListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;

	DialogBackListener(ChatGroupListActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
