/*
 * On connect, stores the upload service and unbinds, and refreshes rooms only while pendingStart
 * is still false. It then either resumes pending uploads when the upload thread has no tasks, or
 * attaches the activity and a new progress listener to a busy upload thread and restarts handler
 * message 1. Finally it re-enables pendingView if one is set.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.video.live.upload.UploadBinder;

class LiveUploadServiceConnection implements ServiceConnection {
    final LiveUploadActivity activity;

    LiveUploadServiceConnection(LiveUploadActivity activity) {
        super();
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        EventStats.trackEvent("LiveUploadActivity", "onServiceConnected");
        this.activity.uploadService = ((UploadBinder) service).getService();
        this.activity.unbindService(this.activity.serviceConnection);
        // Setting pendingStart here makes later connections skip the refresh.
        if (!this.activity.pendingStart) {
            this.activity.pendingStart = true;
            this.activity.refreshRooms();
        }

        // Uploads resume only when the thread is idle and an upload was requested; the flag is
        // cleared first so this happens once.
        if (this.activity.uploadService.getUploadThread().getTaskCount() == 0 && this.activity.pendingUpload) {
            this.activity.pendingUpload = false;
            this.activity.resumeUploadTasks(null);
        } else if (this.activity.uploadService.getUploadThread().getTaskCount() > 0) {
            this.activity.uploadService.getUploadThread().setListener(this.activity);
            UploadProgressListener progressListener = new UploadProgressListener(this.activity, this.activity.uploadService.getUploadThread());
            this.activity.uploadService.getUploadThread().attachCallback(progressListener);
            // Pending messages are cleared before sending 1, so only this new message 1 is queued.
            this.activity.handler.removeCallbacksAndMessages(null);
            this.activity.handler.sendEmptyMessage(1);
        }

        if (this.activity.pendingView != null) {
            this.activity.pendingView.setEnabled(true);
        }
    }

    public void onServiceDisconnected(ComponentName className) {
        EventStats.trackEvent("LiveUploadActivity", "onServiceDisconnected");
        return;
    }
}
