/*
 * Confirm handler for leaving a circle. It calls CircleSettingActivity.quitClub before closing the
 * confirmation dialog.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitCircleClickListener implements android.view.View.OnClickListener {
	
	final CircleSettingActivity activity;
	final TextButtonsDialog dialog;

	ExitCircleClickListener(final CircleSettingActivity activity,
			final TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.quitClub();
		dialog.dismiss();
	}
}
