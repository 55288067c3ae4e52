/*
 * Completes the removal of one club member. The listener is built with that member, and a
 * successful reply removes it from the activity's list and refreshes the adapter and count hint.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

class DeleteMemberListener extends MyResponseListener {

	final CircleSettingManagerActivity activity;
	final ClubMember member;

	DeleteMemberListener(final CircleSettingManagerActivity activity,
			Context context, final ClubMember member) {
		super(context);
		this.activity = activity;
		this.member = member;
	}

	public void onDeleteResult(ApiResponse response) {
		super.onResponse(response);
		// A null reply is treated like a failed one and only shows the failure toast.
		if (response != null && response.isSuccess()) {
            activity.members.remove(member);
            activity.adapter.notifyDataSetChanged();
            activity.hintView.setText(String.format(activity.memberCountFormat,
                    String.valueOf(activity.members.size())));
            // Reached only after success, so a failed delete leaves edit mode unchanged.
            activity.toggleEditMode();
		} else {
			BaseUtils.showToastShort(activity, "删除失败");
		}
	}

	@Override
	public void onResponse(Object response) {
		onDeleteResult((ApiResponse) response);
	}
}
