/*
 * Opens the personal profile screen for a liked-by avatar, passing the role id stored in the
 * tapped view's tag.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;

class RoleProfileClickListener implements View.OnClickListener {

	final FeedListAdapter adapter;
	
	RoleProfileClickListener(FeedListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// The tag must hold a Long role id.
		long roleId = (Long) v.getTag();
		Intent intent = new Intent(adapter.activity, PersonalProfileActivity.class);
		intent.putExtra("extra_role_id", roleId);
		adapter.activity.startActivity(intent);
	}

}
