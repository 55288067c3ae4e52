/*
 * Handles the reply to lifting one member's silence. On success the member is removed from the
 * adapter and the list refreshed, and the hint is hidden when no one is left. On failure only a
 * toast is shown.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;

class UnforbidMemberListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;
    final SilenceMember member;

    UnforbidMemberListener(final CircleSettingForbidActivity activity,
                           Context context, final SilenceMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    public void onUnforbidResult(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.adapter.removeItem(member);
            activity.adapter.notifyDataSetChanged();
            // The count is checked after the removal, so taking out the last member, going from 1
            // row to 0, hides the hint.
            if (activity.adapter.getCount() == 0)
                activity.forbidHint.setVisibility(View.GONE);
            BaseUtils.showToastShort(activity, "解除禁言成功");
        } else {
            BaseUtils.showToastShort(activity, "服务器出错");
        }
    }

    @Override
    public void onResponse(Object response) {
        onUnforbidResult((ApiResponse) response);
    }
}
