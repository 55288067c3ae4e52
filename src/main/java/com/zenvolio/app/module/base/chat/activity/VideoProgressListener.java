/*
 * Record listener that only moves the video progress bar of the message's row, found by the tag
 * "video_progress" plus tempID; success and failure do nothing.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.ProgressBar;

import com.zenvolio.app.util.RecordListener;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class VideoProgressListener implements RecordListener {
    final MessageObj messageObj;
    final ChatActivity activity;

    VideoProgressListener(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onProgress(int progress) {
        ProgressBar progressBar = (ProgressBar) this.activity.listView.findViewWithTag("video_progress" + this.messageObj.content.tempID);
        // Null when the row is off screen, and the update is then skipped.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onFailure() {
    }
}
