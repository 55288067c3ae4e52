/*
 * Starts a nickname search from the keyboard's editor action when no reload is in progress and the
 * search box is non-empty. It returns true in every case, so the action is always reported as
 * handled.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class FollowerSearchEditorListener implements TextView.OnEditorActionListener {

	private final FollowerListActivity activity;

	FollowerSearchEditorListener(FollowerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (!activity.needReload) {
			if (!activity.searchEdit.getText().toString().equals("")) {
				activity.searchNickname(activity.searchEdit.getText().toString());
			}
		}
		return true;
	}
}
