/*
 * Handler bound to the given looper that takes each message's frame bytes from its data bundle
 * under the key "data". It passes them, with previewRotation read at handling time, to
 * processPreviewFrame on that looper's thread.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FrameHandler extends Handler {

    final LiveRecorderActivity activity;

    FrameHandler(LiveRecorderActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        LiveRecorderActivity.processPreviewFrame(this.activity, message.getData().getByteArray("data"), this.activity.previewRotation);
    }
}
