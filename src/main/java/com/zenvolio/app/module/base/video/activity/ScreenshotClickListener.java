/*
 * Click handler for a ListDialog entry that saves the current video. It shows progress, builds a
 * timestamped .mp4 name under AppPaths.VIDEO_DIR, starts a SaveVideoTask for that path, then
 * closes the dialog and restores immersive mode while the copy runs.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.view.dialog.ListDialog;

import java.text.SimpleDateFormat;

class ScreenshotClickListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialog dialog;

    ScreenshotClickListener(VideoPlayerActivity videoplayeractivity, ListDialog listdialog)
    {
        activity = videoplayeractivity;
        dialog = listdialog;
    }

    @Override
    public void onClick(View view)
    {
        activity.showProgress();
        // Pattern Md-Hmmss has no zero padding on month, day or hour, so month 7, day 3 at 9:05:07
        // gives 73-90507.mp4.
        String s = (new SimpleDateFormat("Md-Hmmss")).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
        String s1 = AppPaths.VIDEO_DIR + s;
        // The task keeps this listener as parent and reaches the activity through it; it calls
        // hideProgress itself when the copy finishes.
        BaseUtils.executeAsyncTask(new SaveVideoTask(this, s1), new Object[0]);
        dialog.dismiss();
        activity.setImmersiveMode();
    }
}
