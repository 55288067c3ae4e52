/*
 * Posted by FrameEncodingThread to show the recording error on the UI thread.
 */
package com.zenvolio.app.module.base.video.activity;

class ShowFailedRunnable implements Runnable {
    final FrameEncodingThread parent;
    ShowFailedRunnable(FrameEncodingThread parent) {
        this.parent=parent;
    }
    @Override public void run() {
        parent.activity.showRecordError();
    }
}
