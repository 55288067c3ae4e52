/*
 * Finishes the recorder activity when a share attempt ends, whether it succeeds or fails, unless
 * the activity's stopped flag is set.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.third.wechat.WeixinShareListener;

class ShareFinishListener implements WeixinShareListener {

    final LiveRecorderActivity activity;

    ShareFinishListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (!activity.stopped) {
            activity.finish();
        }
    }

    @Override
    public void onFailure() {
        if (!activity.stopped) {
            activity.finish();
        }
    }
}
