/*
 * Listens for a Tencent share result, and cancel, error and completion all lead to the same step.
 * While the activity is not stopped and a share is pending, it calls onRoomCreated with the
 * current roomNo and then clears pendingShare. This keeps the room flow resuming at most once per
 * pending share whatever the outcome.
 */
package com.zenvolio.app.module.base.video.live;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareListener implements IUiListener {
    final LiveRecorderActivity activity;

    ShareListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    public void onCancel() {
        if ((!this.activity.stopped) && (this.activity.pendingShare)) {
            this.activity.onRoomCreated(this.activity.roomNo);
            this.activity.pendingShare = false;
        }
    }

    public void onError(UiError error) {
        if ((!this.activity.stopped) && (this.activity.pendingShare)) {
            this.activity.onRoomCreated(this.activity.roomNo);
            this.activity.pendingShare = false;
        }
    }

    public void onComplete(Object response) {
        if ((!this.activity.stopped) && (this.activity.pendingShare)) {
            this.activity.onRoomCreated(this.activity.roomNo);
            this.activity.pendingShare = false;
        }
    }
}
