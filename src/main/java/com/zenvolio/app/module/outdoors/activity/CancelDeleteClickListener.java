/*
 * Cancel button of the delete-confirmation dialog: it only dismisses that dialog, leaving the
 * comment in place.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteClickListener implements View.OnClickListener {
	final DeleteMenuClickListener parent;
	final TextButtonsDialog dialog;

	CancelDeleteClickListener(DeleteMenuClickListener parent, TextButtonsDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
