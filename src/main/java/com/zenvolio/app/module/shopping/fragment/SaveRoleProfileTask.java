/*
 * Writes the LocalRoleProfile given at construction through RoleProfileHandler.saveRoleProfile on
 * a background thread. The result is always null and onPostExecute is not overridden, so the
 * fragment hears nothing when saving ends.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.handler.RoleProfileHandler;

class SaveRoleProfileTask extends AsyncTask {
    final ProfileFragment fragment;
    final LocalRoleProfile profile;

    SaveRoleProfileTask(ProfileFragment fragment, LocalRoleProfile profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    protected Void saveProfile(Object... params) {
        RoleProfileHandler.saveRoleProfile(profile);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return saveProfile(objects);
    }
}
