/*
 * Background step for a login that returned roles. It stores the token, roles and avatars. It
 * picks the first role whose interest id equals the company interest id and saves that role's
 * avatar and nickname. It then sets the controller's currentInterestId, requests remarks for that
 * role and makes it the current role. Back on the main thread it starts
 * LoginController.loadFriends.
 */
package com.zenvolio.app.util;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.module.base.contacts.remark.RemarksRequester;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class RoleLoadTask extends AsyncTask {

    final LoginController controller;

    RoleLoadTask(LoginController controller) {
        super();
        this.controller = controller;
    }

    protected List<UserRole> loadRoles(Object... unused) {
        BaseUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(controller.loginResponse.getAccessToken());
        AppApplication.setRoles(controller.loginResponse.getRoles());
        AppApplication.setAvatars(controller.loginResponse.getAvatars());
        UserRole role = null;
        for (UserRole userRole : controller.loginResponse.getRoles()) {
            if (userRole.getInterestId() == BaseUtils.getCompanyInterestId(controller.activity)) {
                role = userRole;
                PreferenceUtil.putString("avatar_url", role.getImgPath());
                HistoryAccountHandler.updateHistoryAccountImg(PreferenceUtil.getString(
                        "login_username", null), role.getImgPath());
                PreferenceUtil.putString("login_nickname", role.getNickname());
                break;
            }
        }
        // currentInterestId must be set here, before getCurrentUserRole on the next line and
        // before loadFriends reads it.
        controller.currentInterestId = role.getInterestId();
        RemarksRequester.requestRemarks(AppApplication.getLoginUserId(), AppApplication.getCurrentUserRole(controller.currentInterestId).getId(), controller.activity);
        controller.activity.setUserId(role.getInterestId());
        AppApplication.setCurrentRoleFirst(role);
        return null;
    }

    /**
     * The argument is always null because loadRoles returns null; the step only continues the
     * flow.
     */
    protected void onRolesLoaded(List<UserRole> roles) {
        controller.loadFriends();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRoles(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onRolesLoaded((List<UserRole>) o);
    }

}
