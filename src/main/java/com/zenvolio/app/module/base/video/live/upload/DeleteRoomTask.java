/*
 * Deletes one live room record off the UI thread: doInBackground hands its string arguments to
 * runTask, which passes only the first one to LiveRoomDbUtils.deleteRoom and returns null.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;

class DeleteRoomTask extends AsyncTask<String, Object, Object> {
    final UploadQueuedThread owner;

    DeleteRoomTask(UploadQueuedThread owner) {
        this.owner = owner;
    }

    protected Object runTask(String... strings) {
        LiveRoomDbUtils.deleteRoom(strings[0]);
        return null;
    }

    @Override
    protected Object doInBackground(String... strings) {
        return runTask(strings);
    }
}
