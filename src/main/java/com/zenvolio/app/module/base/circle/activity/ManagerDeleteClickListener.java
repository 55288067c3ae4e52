/*
 * Click handler for a member row's delete icon. It passes its ClubMember to the activity's
 * updateMemberRole, reached through the adapter's activity field.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

class ManagerDeleteClickListener implements android.view.View.OnClickListener {

	final ManagerMemberAdapter adapter;
	final ClubMember member;

	ManagerDeleteClickListener(final ManagerMemberAdapter adapter,
			final ClubMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.updateMemberRole(member);
	}
}
