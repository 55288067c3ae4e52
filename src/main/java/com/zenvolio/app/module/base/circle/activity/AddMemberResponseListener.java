package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

/**
 * On success, returns the added member to the caller and finishes. Otherwise it shows a toast and
 * stays open.
 */
class AddMemberResponseListener extends MyResponseListener {

    final CircleNormalMembersActivity activity;
    final ClubMember member;

    AddMemberResponseListener(CircleNormalMembersActivity activity, Context context, ClubMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleAdd((ApiResponse) response);
    }

    public void handleAdd(ApiResponse response) {
        super.onResponse(response);

        // A null response shows the failure toast instead of throwing on isSuccess().
        if (response != null && response.isSuccess()) {
            Intent i = new Intent();
            // The member is sent as JSON under club_role, so the receiver must parse it back into
            // a ClubMember.
            i.putExtra("club_role", JsonUtils.toJson(member));
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        } else {
            BaseUtils.showToastShort(activity, "添加失败");
        }
    }
}
