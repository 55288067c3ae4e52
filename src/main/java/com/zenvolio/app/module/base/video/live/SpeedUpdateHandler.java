/*
 * Self-rescheduling ticker that turns the activity's remaining-megabyte figure into an upload
 * speed per second, shown in KB/s.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Handler;
import android.os.Message;

class SpeedUpdateHandler extends Handler {

    final LiveUploadActivity activity;
    private float lastFileLength;

    SpeedUpdateHandler(LiveUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // once per second: the drop of the remaining MB gives the speed
                sendEmptyMessageDelayed(1, 1000);
                // Example: 12.5 MB left, then 12.0 MB left, gives 0.5, shown as 512. A negative
                // change means the remaining size grew and is skipped. This also skips the first
                // tick, which compares against 0 while data remains.
                float change = lastFileLength - activity.speed;
                lastFileLength = activity.speed;
                float speeds = change;
                if (speeds < 0) {
                    return;
                }
                activity.updateUploadSpeedText((int) (speeds * 1024 / 1));
                break;
        }
    }
}
