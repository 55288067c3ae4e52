/*
 * Reads the viewed role's stored profile JSON off the main thread, then binds it to the fragment
 * and asks the fragment to load the profile. The lookup uses roleId when that is positive, and
 * otherwise the fragment's nickname. In both cases it is scoped to the current user role for the
 * activity's interest.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;
import com.zenvolio.app.database.handler.RoleProfileHandler;

class RolesProfileLoadTask extends AsyncTask {
    RolesProfileLoadTask(final ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return queryRolesProfile(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        onProfileLoaded((String)result);
    }

    protected String queryRolesProfile(final Object... params) {
        if (fragment.roleId > 0) {
            return RoleProfileHandler.getRoleProfile(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.roleId);
        }
        return RoleProfileHandler.getRoleProfileByNickName(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.nickname);
    }

    protected void onProfileLoaded(final String text) {
        if (text != null) {
            final RolesProfileResponse profileResponse = JsonUtils.fromJson(text, RolesProfileResponse.class);
            fragment.bindProfile(profileResponse);
        }
        // loadProfile runs in both branches. Its last argument is false when stored data was bound
        // and true when nothing was found.
        if (text != null) {
            fragment.loadProfile(fragment.roleId, fragment.nickname, false);
        } else {
            // With no stored profile, the background view shows the blue placeholder before the
            // load starts.
            Glide.with(fragment).load("").placeholder(ContextCompat.getDrawable(fragment.activity, R.color.blue)).centerCrop().into(fragment.backgroundView);
            fragment.loadProfile(fragment.roleId, fragment.nickname, true);
        }
    }

    final ProfileFragment fragment;
}
