/*
 * Abandons the recording on click. After dismissing the dialog it sets cancelled first, so the
 * worker threads skip concat, mixing and preview. It then stops recording if active, releases
 * resources, stops ffmpeg and finishes the activity.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * 停止录制事件
 */
class RecorderStopClickListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;
    RecorderStopClickListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.cancelled = true;
        if (activity.recording) {
            activity.stopRecording(true);
        }
        activity.releaseResources();
        activity.ffmpegManager.stop();
        activity.finish();
    }
}
