/*
 * Click handler for a silenced member's row action. It asks CircleSettingForbidActivity, through
 * the adapter's activity field, to lift that member's silence.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;

class UnforbidClickListener implements android.view.View.OnClickListener {

	final SilenceMemberAdapter adapter;
	final SilenceMember member;

	UnforbidClickListener(final SilenceMemberAdapter adapter,
			final SilenceMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.unforbidMember(member);
	}
}
