package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app3013.R;

class ProgressHideRunnable implements Runnable {
    final PartUploadThread thread;

    ProgressHideRunnable(PartUploadThread thread) {
        super();
        this.thread = thread;
    }

    public void run() {
        // 8 is View.GONE. The progress container is hidden before the live session is finished.
        this.thread.recorder.findViewById(R.id.progressContainer).setVisibility(8);
        this.thread.recorder.finishLive();
        return;
    }
}
