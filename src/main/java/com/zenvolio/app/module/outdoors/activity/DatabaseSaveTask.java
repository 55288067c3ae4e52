/*
 * Records the link between a file's server URL and its local path through
 * ServerUrlLocalPathHandler. It uses an AsyncTask so the database write runs on a background
 * thread instead of the UI thread.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class DatabaseSaveTask extends AsyncTask<Object, Object, Object> {
    final ArticleWriteActivity activity;
    final String serverUrl;
    final String localPath;

    DatabaseSaveTask(ArticleWriteActivity activity, String serverUrl, String localPath) {
        this.activity = activity;
        this.serverUrl = serverUrl;
        this.localPath = localPath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(this.serverUrl, this.localPath);
        // No result is produced, and no completion step is overridden.
        return null;
    }

}
