/*
 * Opens the follow dialog on click, doing nothing while the activity's video is still null.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

class PlayerMenuClickListener implements View.OnClickListener {
    final VideoPlayNewVersionActivity activity;
    PlayerMenuClickListener(VideoPlayNewVersionActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.video != null) {
            activity.followDialog.show();
        }
    }
}
