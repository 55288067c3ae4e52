/*
 * Turns per-file upload callbacks into progress for the whole room. A room's upload is a series of
 * database tasks: the room's last task carries the running total size, and its first task is
 * treated as the one being sent. From these, the listener computes progress in per mille and the
 * remaining megabytes. It stores both on the matching UploadItem and in the activity's speed
 * field, and updates the row's bar and size label directly. Successes and failures are logged as
 * events.
 */
package com.zenvolio.app.module.base.video.live;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.module.base.video.live.upload.UploadCallback;
import com.zenvolio.app.module.base.video.live.upload.UploadQueuedThread;

public class UploadProgressListener extends UploadCallback {

    /**
     * -2 is below the smallest index, -1, so the first callback always loads the tasks.
     */
    private int lastIndex = -2;
    private int progress;
    private LiveUploadTask currentTask, roomTask;
    final LiveUploadActivity activity;

    public UploadProgressListener(LiveUploadActivity activity, UploadQueuedThread queue) {
        super(queue);
        this.activity = activity;
    }

    @Override
    public void onRoomProgressDetail(long currentSize, long totalSize, String roomNo, int index) {
        if (totalSize > 0) {
            // Index -1 starts a room: lastIndex is reset and the room's total task is reloaded.
            if (index == -1) {
                lastIndex = -2;
                roomTask = LiveUploadTaskDbUtils.getLastTaskByRoomNo(roomNo);
            }

            // Tasks are reloaded only when the index moves up, so repeated callbacks for the same
            // index reuse the tasks already loaded.
            if (index > lastIndex) {
                currentTask = LiveUploadTaskDbUtils.getFirstTaskByRoomNo(roomNo);
                if (roomTask == null) {
                    roomTask = LiveUploadTaskDbUtils.getLastTaskByRoomNo(roomNo);
                }
            }

            if (currentTask != null && roomTask != null) {
                // progress in per mille, remaining length in MB
                progress = (int) ((1.0f * (currentTask.getCurrentTotalVideoFileLength() -
                        currentTask.getFileLength() + currentSize)) / roomTask.getCurrentTotalVideoFileLength() * 1000);
                // activity.speed holds the remaining megabytes, not a rate; SpeedUpdateHandler
                // derives the rate from it.
                activity.speed = (roomTask.getCurrentTotalVideoFileLength() - currentTask.getCurrentTotalVideoFileLength()
                        + currentTask.getFileLength() - currentSize) / 1024.0f / 1024.0f;
                EventStats.trackEvent("LiveUploadActivity", "upload onProgress roomNo=" + roomNo + ", " +
                        "progress=" + progress + ", fileLength not upload=" + activity.speed + ", current=" + currentSize +
                        ", total=" + totalSize + ", index=" + index);

                // The item, bar and label may each be null, and each update is skipped when its
                // target is null.
                UploadItem item = activity.getItemByRoomNo(roomNo);
                if (item != null) {
                    item.setUploadProgress(progress);
                    item.setFileLength(activity.speed);
                }

                ProgressBar progressBar = activity.findProgressBar(roomNo);
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }

                TextView tv = activity.findFileLengthTextView(roomNo);
                if (tv != null) {
                    tv.setText(Double.parseDouble(activity.speedFormat.format(activity.speed)) + "MB");
                }
            }
        }
        // Recorded even when totalSize is 0, so a zero-size callback still advances the index.
        lastIndex = index;
    }

    @Override
    public void onRoomSuccessDetail(String bucketName, String objectKey, String roomNo, int index) {
        EventStats.trackEvent("LiveUploadActivity", "upload onReallySuccess, roomNo=" + roomNo +
                ", index=" + index + ", path=" + bucketName + ", url=" + objectKey);
    }

    @Override
    public void onFailure(boolean isCancelled, PutObjectRequest request,
            ClientException clientException, ServiceException serviceException) {
        // The base failure handling runs before the failure is logged.
        super.onFailure(isCancelled, request, clientException, serviceException);

        EventStats.trackEvent("LiveUploadActivity", "upload failed, clientException="
                + clientException + ", serviceException=" + serviceException);
    }
}
