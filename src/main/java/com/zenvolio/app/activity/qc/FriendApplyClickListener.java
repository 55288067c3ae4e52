/*
 * Starts the friend verification screen for the scanned role, passing only its role id under
 * "role_id".
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;

class FriendApplyClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    FriendApplyClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FriendApplyVerifyActivity.class);
        intent.putExtra("role_id", activity.roleInfo.getId());
        activity.startActivity(intent);
    }
}
