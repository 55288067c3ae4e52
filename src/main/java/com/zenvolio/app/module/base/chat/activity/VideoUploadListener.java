/*
 * Record listener that drives a video message row during upload: progress reveals the row's
 * progress bar and cancel button and sets the bar, while success or failure records the send
 * status by tempID and message id and refreshes the list.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.zenvolio.app.util.RecordListener;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app3013.R;

class VideoUploadListener implements RecordListener {
    final MessageObj messageObj;
    final ChatActivity activity;

    VideoUploadListener(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
    }

    @Override
    public void onSuccess() {
        // true records the message as sent; the refresh redraws the row with that status.
        this.activity.updateSendStatus(this.messageObj.content.tempID, this.messageObj.id, true);
        this.activity.refreshList();
    }

    @Override
    public void onProgress(int progress) {
        try {
            View progressView = this.activity.listView.findViewWithTag("video_progress" + this.messageObj.content.tempID);
            // Null when the row is not on screen, and then nothing is revealed.
            if (progressView != null) {
                // The cancel button sits in the progress bar's parent.
                progressView.setVisibility(View.VISIBLE);
                progressView = (View) progressView.getParent();
                View cancelView = progressView.findViewById(R.id.cancel_upload);
                if (cancelView != null) {
                    cancelView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looked up again after the try, so the bar is still set even if revealing the cancel
        // button threw.
        ProgressBar progressBar = (ProgressBar) this.activity.listView.findViewWithTag("video_progress" + this.messageObj.content.tempID);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onFailure() {
        // false records the send as failed before the list is redrawn.
        this.activity.updateSendStatus(this.messageObj.content.tempID, this.messageObj.id, false);
        this.activity.refreshList();
    }
}
