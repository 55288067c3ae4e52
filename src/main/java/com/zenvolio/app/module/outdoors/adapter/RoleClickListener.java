/*
 * Opens a praiser's profile by role id. This happens only when the role is non-null and either its
 * interest equals the activity's current interest or the company interest id is not 1000L.
 * Otherwise the click does nothing.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

class RoleClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	private UserRole role;

	public RoleClickListener(MateInfoAdapter adapter, UserRole role) {
		this.adapter = adapter;
		this.role = role;
	}

	@Override
	public void onClick(View v) {
		if (role != null && (adapter.activity.getInterestId() == role.getInterestId()
				|| BaseUtils.getCompanyInterestId(adapter.activity) != 1000L)) {
			Intent intent = new Intent(adapter.activity, PersonalProfileActivity.class);
			intent.putExtra("extra_role_id", role.getId());
			adapter.activity.startActivity(intent);
		}
	}
}
