/*
 * Passes content and path to ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship on a
 * background thread, keeping that work off the UI thread.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class CircleAnnouncementSaveTask extends AsyncTask<Object, Object, Object> {
    final CircleAnnouncementWriteActivity activity;
    final String content;
    final String path;

    CircleAnnouncementSaveTask(CircleAnnouncementWriteActivity activity, String content, String path) {
        this.activity = activity;
        this.content = content;
        this.path = path;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(content, path);
        // Returns null and overrides no onPostExecute, so the caller gets no completion signal.
        return null;
    }
}
