/*
 * Posted by FrameEncodingThread after a successful recording to open the preview page on the UI
 * thread.
 */
package com.zenvolio.app.module.base.video.activity;

class ShowFinishedRunnable implements Runnable {
    final FrameEncodingThread parent;
    ShowFinishedRunnable(FrameEncodingThread parent) {
        this.parent=parent;
    }
    @Override public void run() {
        parent.activity.openPreviewPage();
    }
}
