package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Inner handler for EventInfoActivity.progressHandler.
 * Advances the progress bar by one every 100 ms while it is at most 95.
 */
class ProgressHandler extends Handler {
    final EventInfoActivity activity;

    ProgressHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Each tick adds 1 and schedules the next one 100 ms later. It stops at 96, so the ticks
        // alone never fill the bar.
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.progressHandler.sendEmptyMessageDelayed(1, 100L);
        }
    }
}
