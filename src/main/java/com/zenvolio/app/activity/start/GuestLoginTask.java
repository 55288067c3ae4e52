/*
 * Completes a guest login off the UI thread, then reports back on it. The background step saves
 * the first-login time and the response's access token, then tries to choose and record a current
 * role. That role is either the response's last-used role, or the stored role for the company
 * interest when roles already exist. The result step receives null on success and tells
 * StartActivity the guest login is ready, passing showFlash through. A roles list means no role
 * was chosen, and it triggers a retry or the login screen through the activity's pendingState.
 */
package com.zenvolio.app.activity.start;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.Iterator;
import java.util.List;

class GuestLoginTask extends AsyncTask {

    final StartActivity activity;
    final RegisterV2LoginGuestResponse response;
    final boolean showFlash;

    GuestLoginTask(StartActivity startactivity, RegisterV2LoginGuestResponse login, boolean showFlash)
    {
        super();
        activity = startactivity;
        response = login;
        this.showFlash = showFlash;
    }

    // Returns null when a role could be selected, otherwise the roles of the response
    protected List<UserRole> loginInBackground(Object... params)
    {
        List<UserRole> list;
        UserRole userrole;
label0:
        {
            BaseUtils.saveFirstLoginTime(System.currentTimeMillis());
            // setAccessToken also clears the cached roles and user id, so the getRoles call below
            // reloads roles from the database.
            AppApplication.setAccessToken(response.getAccessToken());
            list = null;
            // With no stored roles, the response's roles and avatars are adopted and the role
            // whose id equals lastUsedRole is chosen.
            if(AppApplication.getRoles().size() == 0)
            {
                AppApplication.setRoles(response.getRoles());
                AppApplication.setAvatars(response.getAvatars());
                Iterator<UserRole> iterator = response.getRoles().iterator();
                do
                {
                    // No role matched lastUsedRole, so the block is left and the response's roles
                    // are returned as a failure.
                    if(!iterator.hasNext())
                        break label0;
                    userrole = iterator.next();
                } while(userrole.getId() != response.getLastUsedRole());
            } else
            {
                // May return null when no stored role matches the company interest; that also
                // falls through to the failure return.
                userrole = AppApplication.getCurrentUserRole(BaseUtils.getCompanyInterestId(activity));
            }
            if(userrole != null)
            {
                // Records the role as current and saves it, then mirrors its avatar and nickname
                // into preferences.
                AppApplication.setCurrentRoleFirst(userrole);
                PreferenceUtil.putString("avatar_url", userrole.getImgPath());
                HistoryAccountHandler.updateHistoryAccountImg(PreferenceUtil.getString("login_username", null), userrole.getImgPath());
                PreferenceUtil.putString("login_nickname", userrole.getNickname());
                // list is still null here, which onLoginResult reads as success.
                return list;
            }
        }
        list = response.getRoles();
        return list;
    }

    protected void onLoginResult(List<UserRole> list)
    {
        if(list == null)
        {
            activity.onGuestLoginReady(showFlash);
            return;
        }
        // Any non-null list, empty ones included, means no role was set. The first such result
        // clears roles and the guest flag and starts guest login again; later ones go
        // to login.
        if(activity.pendingState > 0)
        {
            activity.navigateToLogin();
            return;
        } else
        {
            activity.pendingState = 1 + activity.pendingState;
            AppApplication.setRoles((List)null);
            PreferenceUtil.putString("login_guest", null);
            activity.startGuestLogin();
            return;
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return loginInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onLoginResult((List)result);
    }
}
