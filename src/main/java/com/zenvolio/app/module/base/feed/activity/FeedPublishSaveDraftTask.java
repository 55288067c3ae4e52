/*
 * Background task that records, through ServerUrlLocalPathHandler, which local file a server URL
 * was uploaded from. This keeps the database write off the main thread. It returns null and has no
 * completion step.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class FeedPublishSaveDraftTask extends AsyncTask<Object, Object, Object> {
    final FeedPublishActivity activity;
    final String serverUrl;
    final String localPath;

    FeedPublishSaveDraftTask(FeedPublishActivity activity, String serverUrl, String localPath) {
        this.activity = activity;
        this.serverUrl = serverUrl;
        this.localPath = localPath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(this.serverUrl, this.localPath);
        return null;
    }
}
