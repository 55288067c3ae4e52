/*
 * Loads the cached role profile in the background and binds it to the fragment when one is found.
 * It then always calls loadProfile. The third argument is true only when the lookup returned
 * nothing.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.RoleProfileHandler;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;

class ParseRolesProfileTask extends AsyncTask {

    final ProfileFragment fragment;

    ParseRolesProfileTask(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    protected String queryRolesProfile(Object... params) {
        // A positive roleId selects the lookup by id; otherwise the fragment's nickname is the
        // key.
        return fragment.roleId > 0 ? RoleProfileHandler.getRoleProfile(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.roleId) : RoleProfileHandler.getRoleProfileByNickName(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.nickname);
    }

    protected void onRolesProfileLoaded(String result) {
        if (result != null) {
            // JsonUtils.fromJson turns the stored string into the same RolesProfileResponse type
            // that bindProfile takes from network replies.
            RolesProfileResponse response = JsonUtils.fromJson(result, RolesProfileResponse.class);
            fragment.bindProfile(response);
        }
        // loadProfile runs whether or not a cached profile was found. Only its third argument
        // differs: false when cached, true when not.
        if (result != null) {
            fragment.loadProfile(fragment.roleId, fragment.nickname, false);
        } else {
            fragment.loadProfile(fragment.roleId, fragment.nickname, true);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return queryRolesProfile(objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        onRolesProfileLoaded((String) object);
    }
}
