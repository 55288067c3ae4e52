/*
 * Handles two message codes for the recorder: 1 finishes the activity, and 2 repeats every 1000
 * ms, showing the bytes counted in lastFrameTime since the last tick as KB/S before resetting the
 * counter. Other codes are ignored.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

//finishes the activity or updates the upload speed shown on the screen
class RecorderHandler extends Handler {
    final LiveRecorderActivity recorder;

    RecorderHandler(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.recorder.finish();
                break;
            case 2:
                // The next tick is scheduled first to keep the one-second cycle going; 51200 bytes
                // counted gives 51200 / 1024 = 50 KB/S.
                this.sendEmptyMessageDelayed(2, 1000);
                int lastFrameSpeed = (int) (this.recorder.lastFrameTime / 1f / 1024f);
                this.recorder.lastFrameTime = 0;
                Log.e("LiveRecorderActivity", "handleMessage upload speed uploadedFileLength=" + this.recorder.lastFrameTime + ", speed=" + lastFrameSpeed + "KB/S");
                this.recorder.showUploadProgress(lastFrameSpeed);
                break;
        }
    }
}
