/*
 * Removes a room off the main thread. It stops or dequeues the room's upload, then deletes its
 * database rows, its cover file and its recording directory. If this room is the one uploading,
 * the service is stopped. When rooms are queued, the first one is handed to the activity and the
 * service is bound and started again.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Intent;
import android.os.AsyncTask;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.module.base.video.live.upload.UploadService;

import java.io.File;

class RoomCleanupTask extends AsyncTask<Object, Void, Boolean> {

    final LiveUploadActivity activity;
    final String roomNo;

    RoomCleanupTask(LiveUploadActivity activity, String roomNo) {
        this.activity = activity;
        this.roomNo = roomNo;
    }

    protected void onCleanupDone(Boolean result) {
        super.onPostExecute(result);
    }

    protected Boolean cleanUpInBackground(Object... params) {
        if (activity.uploadService.getUploadThread().getCurrentRoomNo().equals(roomNo)) {
            // Drops every pending callback and message on the activity's handler before the
            // service is stopped.
            activity.handler.removeCallbacksAndMessages(null);

            Intent intent = new Intent(activity, UploadService.class);
            activity.stopService(intent);

            // continue with the next queued room, if any
            if (activity.uploadService.getUploadThread().getPendingRooms().size() > 0) {
                // Takes the first queued room and removes it by value. The local roomNo hides the
                // field from here on; the deletions below use the field.
                String roomNo = activity.uploadService.getUploadThread().getPendingRooms().get(0);
                activity.uploadService.getUploadThread().getPendingRooms().remove(roomNo);

                activity.pendingRoomNo = roomNo;
                activity.pendingUpload = true;

                // Flag 0 binds without auto-creating the service; the startService call that
                // follows creates it.
                activity.bindService(intent, activity.serviceConnection, 0);
                activity.startService(intent);
            }
        } else {
            // This removal runs under the same lock CreateRoomListener holds while adding, so the
            // two cannot interleave.
            synchronized (UploadService.class) {
                if (activity.uploadService.getUploadThread().getPendingRooms().contains(roomNo)) {
                    activity.uploadService.getUploadThread().getPendingRooms().remove(roomNo);
                }
            }
        }

        LiveRoomDbUtils.deleteRoom(roomNo);
        LiveUploadTaskDbUtils.deleteTasksByRoomNo(roomNo);
        // Return values of the file deletes are not checked.
        File file = new File(LiveRecorderActivity.coverPath(roomNo));
        if (file.exists()) {
            file.delete();
        }

        file = new File(LiveRecorderActivity.recordFilePath(roomNo));
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read. In that
            // case only an event is logged and the directory is kept.
            if (files == null) {
                EventStats.trackEvent("LiveUploadActivity", "ts dir listFiles() is null");
            } else {
                // Only direct children are deleted; deleting the directory succeeds only if it is
                // empty afterwards.
                for (File tsFile: files) {
                    tsFile.delete();
                }
                file.delete();
            }
        }

        // The result is always null; onPostExecute passes it to onCleanupDone, which only calls
        // the base handler.
        return null;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        return cleanUpInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCleanupDone(result);
    }
}
