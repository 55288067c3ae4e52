/*
 * Handles two message codes on the detail screen: 0 shows the emoji panel, and 1 advances the page
 * progress bar one step at a time.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OutdoorsDetailHandler extends Handler {

    final OutdoorsDetailActivity activity;
    OutdoorsDetailHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.emojiconsView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // While progress is 95 or below, it adds 1 and reposts itself after 100 ms, so
                // starting from 0 it stops at 96 after about 9.6 seconds.
                if (activity.progressBar.getProgress() <= 95) {
                    activity.progressBar.setProgress(1 + activity.progressBar.getProgress());
                    activity.handler.sendEmptyMessageDelayed(1, 100);
                }
                break;
            default:
                break;
        }
    }
}
