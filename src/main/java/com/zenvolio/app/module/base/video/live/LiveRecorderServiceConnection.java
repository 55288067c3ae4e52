/*
 * When the upload service connects, unbinds at once, keeps the service on the recorder activity
 * and registers the activity as the upload thread's listener; a disconnect is only logged.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.video.live.upload.UploadBinder;

class LiveRecorderServiceConnection implements ServiceConnection {
    final LiveRecorderActivity activity;

    LiveRecorderServiceConnection(LiveRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        // The binding is released first, but the service object obtained from the binder below is
        // still stored in uploadService and used.
        this.activity.unbindService(this.activity.uploadConnection);
        EventStats.trackEvent("LiveRecorderActivity", "onServiceConnected");
        // Logs the connect time in milliseconds under the tag shown.
        Log.e("hello", "time2=" + System.currentTimeMillis());
        this.activity.uploadService = ((UploadBinder) service).getService();
        this.activity.uploadService.getUploadThread().setListener(this.activity);
        return;
    }

    public void onServiceDisconnected(ComponentName className) {
        EventStats.trackEvent("LiveRecorderActivity", "onServiceDisconnected");
        return;
    }
}
