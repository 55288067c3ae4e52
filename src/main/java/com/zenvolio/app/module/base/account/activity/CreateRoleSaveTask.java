/*
 * Background task that saves the result of a successful role creation. doInBackground writes
 * per-role flags and avatar and login preferences, updates the application-wide user, role and
 * avatar state, and makes the first returned role current. onPostExecute then runs on the UI
 * thread: it sets autoCreate, hides progress and lets the activity continue through
 * checkAndProceed.
 */
package com.zenvolio.app.module.base.account.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.Iterator;
import java.util.List;

class CreateRoleSaveTask extends AsyncTask<Object, Object, Object> {

    final CreateRoleResponseListener listener;

    final RolesV2CreateResponse response;

    CreateRoleSaveTask(CreateRoleResponseListener listener, RolesV2CreateResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        List<UserRole> role = response.getRolesList();
        if (role != null) {
            Iterator<UserRole> it = role.iterator();
            while(it.hasNext()) {
                UserRole userRole = it.next();
                // Each returned role id becomes a boolean preference key set to true. A null role
                // list skips this loop.
                PreferenceUtil.putBoolean(userRole.getId() + "", true);
            }
        }
        PreferenceUtil.putString("avatar_url", listener.avatarUrl);
        //如果是第三方登陆，就不更新相关信息了
        if (null != listener.activity.username && null == listener.activity.thirdUserInfo) {
            PreferenceUtil.putString("login_username", listener.activity.username);
            // The history entry is looked up by the username that was just saved and receives the
            // activity's avatarUrl.
            HistoryAccountHandler.updateHistoryAccountImg(PreferenceUtil.getString("login_username", null),
                    listener.activity.avatarUrl);
            PreferenceUtil.putString("login_nickname", listener.nickname);
        }
        // For a first role, the user id and the role list are replaced. Otherwise the returned
        // roles are added to the existing ones.
        if (listener.activity.firstRole) {
            AppApplication.setUserId(listener.activity.uid);
            AppApplication.setRoles(role);
        } else {
            AppApplication.addRoles(role);
        }
        AppApplication.setAvatars(response.getAvatars());
        // The current role is set only for a non-empty list, and it is always role 0.
        if (role != null && !role.isEmpty()) {
            UserRole userRole = role.get(0);
            AppApplication.setCurrentRole(userRole, false);
        }
        // These three invite-interest keys end with the uid, so only this user's entries are
        // removed.
        PreferenceUtil.remove("invite_interest_name" + listener.activity.uid);
        PreferenceUtil.remove("invite_interest_id" + listener.activity.uid);
        PreferenceUtil.remove("invite_interest_operate_type" + listener.activity.uid);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        CreateRoleActivity.autoCreate = true;
        listener.activity.hideProgress();
        listener.activity.checkAndProceed();
    }
}
