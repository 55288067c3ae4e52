/*
 * Filters the invite screen's contact list as the user types. A non-empty query switches the list
 * to the search adapter over the matching contacts. An empty query restores the full contact
 * adapter and the search hint.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ContactSearchTextWatcher implements TextWatcher {

	final PhoneContactInviteActivity activity;

	ContactSearchTextWatcher(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String input = activity.searchInput.getText().toString();
		// Matching is a case-sensitive substring test on the name. For example, "an" matches
		// "Zhang San" but "AN" does not. searchResults is cleared first so earlier matches never
		// linger.
		if (!TextUtils.isEmpty(input)) {
			activity.useMainList = false;
			activity.searchInput.setCursorVisible(true);
			activity.clearView.setVisibility(View.VISIBLE);
			activity.searchTipView.setVisibility(View.GONE);
			activity.searchResults.clear();
			for (ContactItem item : activity.contacts) {
				if (item.name.contains(input)) {
					activity.searchResults.add(item);
				}
			}
			activity.inviteList.setAdapter(activity.listAdapter);
		} else {
			activity.useMainList = true;
			activity.clearView.setVisibility(View.GONE);
			activity.searchTipView.setVisibility(View.VISIBLE);
			activity.searchInput.setCursorVisible(false);
			activity.inviteList.setAdapter(activity.contactAdapter);
		}
	}

}
