/*
 * Writes one LocalRoleProfile through RoleProfileHandler on AsyncTask's background thread, keeping
 * the database write off the main thread; nothing runs when it finishes.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.handler.RoleProfileHandler;

class SaveProfileTask extends AsyncTask<Object, Void, Void> {

    final LocalRoleProfile profile;
    final ProfileFragment owner;

    SaveProfileTask(ProfileFragment owner, LocalRoleProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    protected Void doInBackground(Object... params) {
        RoleProfileHandler.saveRoleProfile(profile);
        return null;
    }
}
