/*
 * Cancel button of the delete-confirmation dialog. It only dismisses the dialog, so the
 * long-pressed friend application stays in the list and in the database.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCancelClickListener implements View.OnClickListener {

	final FriendLongClickListener listener;
	final TextButtonsDialog dialog;

	DeleteCancelClickListener(FriendLongClickListener listener, TextButtonsDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
