/*
 * Starts the friend verification screen for the scanned role. It passes the role id together with
 * the current user's own role in that role's interest.
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;

class FriendVerifyClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    FriendVerifyClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FriendApplyVerifyActivity.class);
        intent.putExtra("role_id", activity.roleInfo.getId());
        // Despite its key, this extra carries the current user's role id in that interest, as
        // returned by getRoleIdByInterest, not the interest id itself.
        intent.putExtra("interest_id",
                AppApplication.getRoleIdByInterest(activity.roleInfo.getInterestId()));
        activity.startActivity(intent);
    }
}
