/*
 * Handles messages for the player activity: only what == 100 does anything, calling loadLastInfo
 * with the comment panel's lastCtime; other codes are ignored.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
    final VideoPlayNewVersionActivity activity;
   PlayerHandler(VideoPlayNewVersionActivity activity) {
       this.activity=activity;
   }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 100:
                activity.loadLastInfo(activity.commentPanel.lastCtime());
                break;
            default:break;
        }
    }
}
