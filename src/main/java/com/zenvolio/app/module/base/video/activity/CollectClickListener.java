/*
 * Click handler for one ListDialog entry that reads playback state from the activity and hands it
 * to addCollect, then closes the dialog and returns the screen to immersive mode.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

/**
 * Adds the current video to the favourites with its URL, thumbnail and duration.
 */
class CollectClickListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialog dialog;

    CollectClickListener(VideoPlayerActivity videoplayeractivity, ListDialog listdialog)
    {
        activity = videoplayeractivity;
        dialog = listdialog;
    }

    @Override
    public void onClick(View view)
    {
        // getDuration is read at click time, so it reflects whatever video videoView holds at that
        // moment.
        activity.addCollect(activity.videoUrl, activity.thumbUrl, activity.videoView.getDuration());
        dialog.dismiss();
        activity.setImmersiveMode();
    }
}
