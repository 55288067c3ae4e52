/*
 * Runs after the user's roles load. Status 0 looks up the current role for the activity's interest
 * id and submits the join with it; any other status does nothing.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class JoinRolesListener implements RoleLoadCallback {

    final ActivityJoinActivity activity;

    JoinRolesListener(ActivityJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRolesResult(int status, List<UserRole> userRoles) {
        if (status == 0) {
            UserRole role = AppApplication.getCurrentUserRole(activity.activityInfo
                    .getIid());
            activity.submitWithRole(role);
        }
    }
}
