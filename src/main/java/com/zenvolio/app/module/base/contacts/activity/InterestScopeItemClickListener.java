/*
 * Applies the scope picked in the invite screen's scope picker. The name and level at the same
 * index of scopeNames and scopes become the current limit and invite power, so the two lists must
 * stay index-aligned. The label is then updated and the picker closes.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

class InterestScopeItemClickListener implements AdapterView.OnItemClickListener {

	final PhoneContactInviteActivity activity;

	InterestScopeItemClickListener(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.limitScope = activity.scopeNames.get(position);
		activity.limitPicker.setSelected(activity.limitScope);
		activity.invitePower = activity.scopes.get(position).getScopeLevel();
		activity.limitText.setText(activity.limitScope);
		activity.limitPicker.dismiss();
	}

}
