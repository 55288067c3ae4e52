/*
 * Posted to the UI thread by PartUploadThread when writeError is set, so the recorder shows its
 * recording error.
 */
package com.zenvolio.app.module.base.video.live;

class PartUploadStopRunnable implements Runnable {
    final PartUploadThread thread;

    PartUploadStopRunnable(PartUploadThread thread) {
        super();
        this.thread = thread;
    }

    public void run() {
        this.thread.recorder.showRecordError();
    }
}
