/*
 * Android Service that owns one UploadQueuedThread, started in onCreate and released in onDestroy;
 * onBind returns an UploadBinder for this service. The static destroyed and uploading flags are
 * shared with UploadQueuedThread, which sets them when it stops the service after the last room.
 * uploading is read and written only under the UploadService class lock.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zenvolio.app.util.EventStats;

public class UploadService extends Service {
    private UploadQueuedThread uploadThread;
    /**
     * Public and written without the class lock, unlike uploading.
     */
    public static boolean destroyed;
    private static boolean uploading;

    public static void setUploading(boolean uploading) {
        synchronized (UploadService.class) {
            UploadService.uploading = uploading;
        }
    }

    public static boolean isUploading() {
        synchronized (UploadService.class) {
            return UploadService.uploading;
        }
    }

    public UploadQueuedThread getUploadThread() {
        return uploadThread;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        EventStats.trackEvent("UploadService", "onBind");
        return new UploadBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventStats.trackEvent("UploadService", "onCreate");
        destroyed = false;
        // Both flags are reset on each creation, so the previous instance's values do not carry
        // over.
        setUploading(false);
        uploadThread = new UploadQueuedThread(this);
        uploadThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventStats.trackEvent("UploadService", "onDestroy");
        destroyed = true;
        setUploading(false);

        if (uploadThread != null) {
            // Callbacks are detached before release() cancels the queued uploads and wakes the
            // loop.
            uploadThread.detachCallbacks();
            uploadThread.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventStats.trackEvent("UploadService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        EventStats.trackEvent("UploadService", "onUnbind");
        return super.onUnbind(intent);
    }
}
