/*
 * Role-load callback that discards every result and never reads the activity it holds, so loading
 * roles through it triggers no follow-up.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class JoinRolesNoopListener implements RoleLoadCallback {

    final ActivityJoinActivity activity;

    JoinRolesNoopListener(ActivityJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRolesResult(int status, List<UserRole> userRoles) {

    }
}
