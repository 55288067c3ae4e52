/*
 * Saves the roles and avatars returned by a join, then sends a friend request. doInBackground
 * stores the data off the main thread, and onPostExecute then calls applyFriend on the main thread
 * with fromJoin set to true.
 */
package com.zenvolio.app.activity.qc;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class SaveRolesAndFriendTask extends AsyncTask<Object, Object, Object> {
  final JoinRoleResponseListener parent;
  final RolesV2CreateResponse response;

  SaveRolesAndFriendTask(JoinRoleResponseListener parent, RolesV2CreateResponse response) {
    this.parent = parent;
    this.response = response;
  }

  @Override protected void onPostExecute(Object o) {
      // This runs only after doInBackground returns. By then, getRoleIdByInterest inside
      // applyFriend can see the newly added roles.
      parent.activity.applyFriend(parent.roleId, parent.nickname, parent.interestId, true);
  }

  @Override protected Object doInBackground(Object... params) {
    List<UserRole> roles = response.getRolesList();
    if (roles != null) {
      for (UserRole userRole : roles) {
        // Each returned role id, turned into a string, becomes a preference key set to true.
        PreferenceUtil.putBoolean(userRole.getId() + "", true);
      }
    }
    PreferenceUtil.putString("avatar_url", parent.avatarUrl);
    AppApplication.addRoles(roles);
    AppApplication.setAvatars(response.getAvatars());
    if (roles != null && !roles.isEmpty()) {
      // The first returned role becomes the current role, and an empty or null list leaves the
      // current role unchanged.
      AppApplication.setCurrentRole(roles.get(0), false);
    }
    return null;
  }
}
