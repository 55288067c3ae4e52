/*
 * Completes a guest login in the background. It saves the first-login time and access token. When
 * no roles are cached yet, it fills in the app-wide roles and avatars from the response and picks
 * the role matching lastUsedRole. Otherwise it uses the cached current role for the company
 * interest. A null result means a current role was found and set up, and a non-null list means
 * none was found.
 */
package com.zenvolio.app.util;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.ArrayList;
import java.util.List;

class GuestRoleTask extends AsyncTask<Object, Object, Object> {

    final LoginController controller;
    final RegisterV2LoginGuestResponse response;
    /**
     * When true, finding a role completes the login through finishLogin(true); when false, nothing
     * further happens on success.
     */
    final boolean autoFinish;

    GuestRoleTask(LoginController controller, RegisterV2LoginGuestResponse response, boolean autoFinish) {
        super();
        this.controller = controller;
        this.response = response;
        this.autoFinish = autoFinish;
    }

    protected List<UserRole> loadGuestRole(Object... unused) {
        BaseUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(response.getAccessToken());
        UserRole role = null;
        List<UserRole> unsyncList = null;
        // Roles from the response are applied only when none are cached; with cached roles, the
        // response's roles and avatars are left unused.
        if (AppApplication.getRoles().size() == 0) {
            List<UserRole> roles = response.getRoles() != null ? response.getRoles() : new ArrayList<UserRole>();
            AppApplication.setRoles(roles);
            AppApplication.setAvatars(response.getAvatars());
            for (UserRole aRole : roles) {
                // Stops at the first role whose id equals lastUsedRole; if none matches, role
                // stays null.
                if (aRole.getId() == response.getLastUsedRole()) {
                    role = aRole;
                    break;
                }
            }
        } else {
            role = AppApplication.getCurrentUserRole(BaseUtils.getCompanyInterestId(AppApplication.getAppContext()));
        }
        if (role != null) {
            AppApplication.setCurrentRoleFirst(role);
            PreferenceUtil.putString("avatar_url", role.getImgPath());
            HistoryAccountHandler.updateHistoryAccountImg(
                    PreferenceUtil.getString("login_username", null),
                    role.getImgPath());
            PreferenceUtil.putString("login_nickname", role.getNickname());
        } else {
            // This is non-null even when the response has no roles, so a null result always means
            // a role was found.
            unsyncList = response.getRoles() != null ? response.getRoles() : new ArrayList<UserRole>();
        }
        return unsyncList;
    }

    protected void onGuestRoleLoaded(List<UserRole> unsyncList) {
        if (unsyncList == null) {  // a current role was found
            if (autoFinish) {
                controller.finishLogin(true);
            }
        } else {
            // With no usable role, the activity is closed without finishLogin, so "first_login" is
            // not cleared.
            controller.activity.finish();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadGuestRole(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onGuestRoleLoaded((List<UserRole>) o);
    }
}
