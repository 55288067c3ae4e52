/*
 * Reads a cached role profile string off the main thread. If one is returned, it passes that
 * string to applyProfileUpdate, along with the fragment's current profile fields and the paging
 * and keyword arguments captured at construction.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.RoleProfileHandler;

class LoadProfileDataTask extends AsyncTask {

    final ProfileFragment fragment;
    final String profileId;
    final int pageIndex;
    final int pageSize;
    final int mode;
    final String keyword;

    LoadProfileDataTask(ProfileFragment fragment, String profileId, int pageIndex, int pageSize, int mode, String keyword) {
        this.fragment = fragment;
        this.profileId = profileId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.mode = mode;
        this.keyword = keyword;
    }

    protected String queryProfile(Object... params) {
        // A positive fragment roleId looks the profile up by id. Otherwise the profileId string
        // given at construction is the key. Both lookups are scoped to the current user's role for
        // the activity's interest.
        return fragment.roleId > 0 ? RoleProfileHandler.getRoleProfile(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.roleId) : RoleProfileHandler.getRoleProfileByNickName(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), profileId);
    }

    protected void onProfileLoaded(String result) {
        // A null result from the lookup skips the update entirely.
        if (result != null) {
            // onPostExecute runs on the main thread, so the fragment may be touched here. The
            // fragment's fields are read now, not when the task was created.
            fragment.applyProfileUpdate(result, fragment.roleId, fragment.nickname, fragment.sex, fragment.signature, fragment.avatarUrl, pageIndex, pageSize, mode, keyword);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return queryProfile(objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        onProfileLoaded((String) object);
    }

}
