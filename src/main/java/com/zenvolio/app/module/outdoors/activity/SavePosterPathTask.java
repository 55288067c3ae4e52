/*
 * Background task that records a link between a server URL and a local file path through
 * ServerUrlLocalPathHandler. Because the write runs in doInBackground, it stays off the UI thread.
 * The task returns null and has no step after execution.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class SavePosterPathTask extends AsyncTask<Object, Object, Object> {

    final TogetherPublishActivity activity;
    final String serverUrl;
    final String localPath;

    SavePosterPathTask(TogetherPublishActivity togetherpublishactivity, String key, String filePath)
    {
        super();
        activity = togetherpublishactivity;
        serverUrl = key;
        localPath = filePath;
    }

    @Override
    protected Object doInBackground(Object... aobj)
    {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(serverUrl, localPath);
        return null;
    }
}
