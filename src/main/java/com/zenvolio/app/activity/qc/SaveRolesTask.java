/*
 * Saves the roles and avatars returned by an interest join in the background. It marks each role
 * id in preferences, stores the avatar URL, adds the roles and avatars to the application state,
 * and makes the first role current. Its main-thread completion step does nothing.
 */
package com.zenvolio.app.activity.qc;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class SaveRolesTask extends AsyncTask<Object, Object, Object> {
    final JoinInterestResponseListener parent;
    final RolesV2CreateResponse response;

    SaveRolesTask(JoinInterestResponseListener parent, RolesV2CreateResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    protected void onPostExecute(Object o) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<UserRole> roles = response.getRolesList();
        if (roles != null) {
            for (UserRole userRole : roles) {
                // The key is the role id as a string, for example "42", with the value true.
                PreferenceUtil.putBoolean(userRole.getId() + "", true);
            }
        }
        // This runs even when the list is null, so the avatar URL is stored regardless.
        PreferenceUtil.putString("avatar_url", parent.avatarUrl);
        AppApplication.addRoles(roles);
        AppApplication.setAvatars(response.getAvatars());
        if (roles != null && !roles.isEmpty()) {
            // The false argument is passed through unchanged. A null or empty list skips this
            // step, and the current role stays as it was.
            AppApplication.setCurrentRole(roles.get(0), false);
        }
        return null;
    }
}
