/*
 * Loads a stored role profile JSON string off the main thread. If one exists, the fragment
 * rebuilds its profile from it, together with the mode, offset, limit and extra values given at
 * construction. The lookup goes by the fragment's roleId when that is positive, and otherwise by
 * key.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.RoleProfileHandler;

class DataLoadUpdateTask extends AsyncTask {
    DataLoadUpdateTask(final ProfileFragment profileFragment, final String key, final int mode, final int offset, final int limit, final String extra) {
        this.fragment = profileFragment;
        this.key = key;
        this.mode = mode;
        this.offset = offset;
        this.limit = limit;
        this.extra = extra;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return queryData(params);
    }

    protected void onDataLoaded(final String text) {
        if (text != null) {
            // A null result means nothing was stored, and the fragment is then left untouched.
            fragment.refreshProfileFromJson(text, fragment.roleId, fragment.nickname, fragment.sex, fragment.signature, fragment.imgPath, this.mode, this.offset, this.limit, this.extra);
        }
    }

    @Override
    protected void onPostExecute(final Object text) {
        onDataLoaded((String)text);
    }

    protected String queryData(final Object... params) {
        // Both lookups are scoped to the current user role for the activity's interest. key is
        // used only when roleId is 0 or below; for example, roleId 0 with a key searches by
        // nickname.
        if (fragment.roleId > 0) {
            return RoleProfileHandler.getRoleProfile(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.roleId);
        }
        return RoleProfileHandler.getRoleProfileByNickName(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), this.key);
    }

    final ProfileFragment fragment;

    final int limit;

    final String extra;

    final String key;

    final int offset;

    final int mode;
}
