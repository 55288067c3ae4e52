/*
 * Finishes the recorder activity when it receives a message with what == 1; any other message code
 * is ignored.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler {
    final VideoRecorderActivity activity;
    RecorderHandler(VideoRecorderActivity activity) {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
        }
    } 
}
