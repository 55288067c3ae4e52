/*
 * Saves a cover image for the live room off the main thread, then records the room and uploads the
 * cover. The background step waits briefly, then writes the cover frame if coverPath is still
 * unset. It then builds the share cover from that file if none exists yet. Both paths are stored
 * on the activity, so a second run reuses them. On the main thread the result is stored as a
 * LiveRoom, copied back into coverPath, and uploaded when it is non-null.
 */
package com.zenvolio.app.module.base.video.live;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.module.base.video.live.upload.UploadQueuedThread;

import java.io.File;

class SaveFrameTask extends AsyncTask {
    final byte[] data;
    final int index;
    final LiveRecorderActivity activity;

    SaveFrameTask(LiveRecorderActivity activity, byte[] data, int index) {
        this.activity = activity;
        this.data = data;
        this.index = index;
    }

    /**
     * The wait is 500 ms when a cover already exists and 300 ms otherwise; an interrupt is printed
     * and the task goes on.
     */
    protected String saveFrameInBackground(Object[] params) {
        if (this.activity.coverPath != null) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // With null frame data and no cover yet, coverPath stays null and the later steps skip the
        // share cover and the upload.
        if ((this.activity.coverPath == null) && (this.data != null))
            this.activity.coverPath = LiveRecorderActivity.saveCoverFrame(this.activity, this.data, this.activity.roomNo, this.index);
        if ((this.activity.shareCoverPath == null) && (this.activity.coverPath != null)) {
            // A null bitmap leaves shareCoverPath unset, so a later run can try again.
            Bitmap bitmap = LiveRecorderActivity.decodeCoverBitmap(this.activity, this.activity.coverPath);
            if (bitmap != null)
                this.activity.shareCoverPath = LiveRecorderActivity.saveShareCover(this.activity, bitmap);
        }
        return this.activity.coverPath;
    }

    protected void onVideoSaved(String path) {
        // A null path is stored as an empty string. The resolution is stored as text, e.g. 640 and
        // 480 give "640x480", and the last two flags are offlineMode and its negation.
        LiveRoom room = new LiveRoom(this.activity.roomNo, path == null ? "" : path, this.activity.getLiveTitle(), AppApplication.getLoginUserId().longValue(), AppApplication.getCurrentUserRole(this.activity.userId).getId(), AppApplication.getCurrentUserRole(this.activity.userId).getInterestId(), System.currentTimeMillis(), this.activity.locationName, this.activity.longitude, this.activity.latitude, this.activity.outputWidth + "x" + this.activity.outputHeight, this.activity.offlineMode, !this.activity.offlineMode);
        UploadQueuedThread.saveLiveRoom(room);
        // This overwrites coverPath with the returned value, which is the same path the background
        // step left there.
        this.activity.coverPath = path;
        if (path != null) {
            File file = new File(path);
            long length = file.length();
            // Cover bytes join the same running total that TS segments add to, and the new total
            // follows the cover length into uploadCover.
            this.activity.lastFrameTimestamp = (length + this.activity.lastFrameTimestamp);
            LiveRecorderActivity.uploadCover(this.activity, this.activity.roomNo, path, length);
        }
    }

    protected Object doInBackground(Object[] params) {
        return saveFrameInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onVideoSaved((String) result);
    }
}
