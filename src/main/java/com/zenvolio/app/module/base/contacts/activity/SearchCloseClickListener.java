/*
 * Puts the search box into typing mode when clicked: it hides the search tip, shows the clear
 * button and makes the cursor visible.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

	final PhoneContactInviteActivity activity;

	SearchCloseClickListener(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchTipView.setVisibility(View.GONE);
		activity.clearView.setVisibility(View.VISIBLE);
		activity.searchInput.setCursorVisible(true);
	}

}
