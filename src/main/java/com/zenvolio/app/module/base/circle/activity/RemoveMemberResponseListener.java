package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

/**
 * After a successful removal, drops the member from the adapter and from activity.members, then
 * reports the new count.
 */
class RemoveMemberResponseListener extends MyResponseListener {

    final CircleMembersActivity activity;
    final ClubMember member;

    RemoveMemberResponseListener(CircleMembersActivity activity, Context context,
                                 ClubMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleRemove((ApiResponse) response);
    }

    public void handleRemove(ApiResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "移出成功");
            // activity.members is updated separately below, matched by role id rather than by
            // object identity.
            activity.adapter.removeItem(member);

            for (ClubMember mem1 : activity.members) {
                if (mem1.getRole().getId() == member.getRole().getId()) {
                    // Removing inside a for-each is allowed only because the loop breaks right
                    // after. Continuing would throw ConcurrentModificationException.
                    activity.members.remove(mem1);
                    break;
                }
            }

            activity.adapter.notifyDataSetChanged();
            activity.returnMemberCount();
        } else {
            BaseUtils.showToastShort(activity.getApplicationContext(), "移出失败");
        }
    }
}
