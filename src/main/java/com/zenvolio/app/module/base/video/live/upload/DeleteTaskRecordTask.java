/*
 * Removes one upload task record from the database off the main thread: the AsyncTask's
 * doInBackground forwards its string arguments to runTask, which does the deletion and always
 * returns null, so there is no result.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;

class DeleteTaskRecordTask extends AsyncTask<String, Object, Object> {
    final UploadQueuedThread owner;

    DeleteTaskRecordTask(UploadQueuedThread owner) {
        this.owner = owner;
    }

    protected Object runTask(String... strings) {
        // Needs at least two strings, passed to deleteTask in order; fewer throws
        // ArrayIndexOutOfBoundsException.
        LiveUploadTaskDbUtils.deleteTask(strings[0], strings[1]);
        return null;
    }

    @Override
    protected Object doInBackground(String... strings) {
        return runTask(strings);
    }
}
