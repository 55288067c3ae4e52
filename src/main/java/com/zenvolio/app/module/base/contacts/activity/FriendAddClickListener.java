/*
 * Puts the search field into edit mode on click: it hides the hint text, shows the clear button
 * and makes the input cursor visible.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

class FriendAddClickListener implements View.OnClickListener {

	private final FriendAddActivity activity;

	FriendAddClickListener(FriendAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.insertSearchText.setVisibility(View.GONE);
		activity.clearButton.setVisibility(View.VISIBLE);
		activity.searchInput.setCursorVisible(true);
	}
}
