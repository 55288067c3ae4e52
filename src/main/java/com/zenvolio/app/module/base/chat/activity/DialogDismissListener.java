/*
 * Button handler whose single action is dismissing the TextButtonsDialog it was given; the
 * activity reference stored beside it plays no part in the click.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;

	DialogDismissListener(ChatGroupListActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
