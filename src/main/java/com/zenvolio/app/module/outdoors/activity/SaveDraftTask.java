/*
 * Saves the draftKey-to-draftValue mapping through ServerUrlLocalPathHandler on a background
 * thread. Nothing runs on the main thread afterwards, and the result is always null.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class SaveDraftTask extends AsyncTask<Object, Object, Object> {
    final PublishSimpleActActivity activity;
    final String draftKey;
    final String draftValue;

    SaveDraftTask(PublishSimpleActActivity activity, String draftKey, String draftValue) {
        this.activity = activity;
        this.draftKey = draftKey;
        this.draftValue = draftValue;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(draftKey, draftValue);
        return null;
    }
}
