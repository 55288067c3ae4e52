/*
 * Callback for a Tencent share. Cancel, error and completion all end the same way: the recorder
 * activity is finished unless its stopped flag is set, so the screen closes after any share
 * outcome.
 */
package com.zenvolio.app.module.base.video.live;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class TencentShareListener implements IUiListener {

    final LiveRecorderActivity activity;

    TencentShareListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (!activity.stopped) {
            activity.finish();
        }
    }

    @Override
    public void onError(UiError error) {
        if (!activity.stopped) {
            activity.finish();
        }
    }

    @Override
    public void onComplete(Object o) {
        if (!activity.stopped) {
            activity.finish();
        }
    }
}
