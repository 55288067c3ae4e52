/*
 * Starts the join-then-befriend flow. If canJoin accepts the scanned role's interest id and
 * operate type, it asks the activity to join that interest for the scanned role.
 */
package com.zenvolio.app.activity.qc;

import android.view.View;

import com.zenvolio.app.app.AppApplication;

class JoinAndAddFriendClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    JoinAndAddFriendClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canJoin(activity.roleInfo.getInterestId(), activity.roleInfo.getOperateType())) {
            // The current user's nickname goes in as the name. After joining, it becomes the
            // friend request text.
            activity.joinInterest(activity.roleInfo.getInterestId(), activity.roleInfo.getId(),
                    AppApplication.getCurrentUserRole(activity.userId).getNickname());
        }
    }
}
