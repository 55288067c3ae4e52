package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app3013.R;

class ProgressHideRunnable implements Runnable {
    final PartUploadThread thread;

    ProgressHideRunnable(PartUploadThread thread) {
        super();
        this.thread = thread;
    }

    public void run() {
        // The progress container is hidden before the live session is finished.
        this.thread.recorder.findViewById(R.id.progressContainer).setVisibility(View.GONE);
        this.thread.recorder.finishLive();
        return;
    }
}
