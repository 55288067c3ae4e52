/*
 * Steps the activity's progress bar forward on its own. Each message adds one to the progress and
 * schedules the next message 100 ms later, until progress passes 95.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Handler;
import android.os.Message;

class MyStoreProgressHandler extends Handler {

    final MyStoreActivity activity;

    MyStoreProgressHandler(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Values up to 95 are increased, so the bar stops at 96; from 0 that takes 96 steps, about
        // 9.6 seconds.
        if (activity.progressBar.getProgress() <= 95)
        {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.progressHandler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
