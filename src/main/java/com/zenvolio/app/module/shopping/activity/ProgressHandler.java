/*
 * Advances GoodsDetailActivity's progress bar by one each time it handles a message, scheduling
 * the next step through the activity's handler every 100 ms.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

    final GoodsDetailActivity activity;

    ProgressHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Advances the loading bar step by step, stopping short of completion
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);

            // From 95 the bar goes to 96 and no further message is sent, so a run from 0 stops at
            // 96 after about 9.6 seconds.
            activity.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
