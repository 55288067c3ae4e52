/*
 * Listens for a WeChat share result and treats success and failure alike. If the activity has not
 * stopped and a share is pending, it continues through onRoomCreated with the current roomNo. It
 * then clears pendingShare, so a later callback for the same share does nothing.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.third.wechat.WeixinShareListener;

class RecordStateListener implements WeixinShareListener {
    final LiveRecorderActivity activity;

    RecordStateListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    public void onFailure() {
        if ((!this.activity.stopped) && (this.activity.pendingShare)) {
            this.activity.onRoomCreated(this.activity.roomNo);
            this.activity.pendingShare = false;
        }
    }

    public void onSuccess() {
        if ((!this.activity.stopped) && (this.activity.pendingShare)) {
            this.activity.onRoomCreated(this.activity.roomNo);
            this.activity.pendingShare = false;
        }
    }
}
