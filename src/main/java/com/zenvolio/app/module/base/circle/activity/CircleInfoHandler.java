/*
 * Dispatches messages for the circle info screen. A message whose what is 0 calls initViews, every
 * other value is ignored, and both then reach the base Handler processing.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Handler;
import android.os.Message;

class CircleInfoHandler extends Handler {
    final CircleInfoActivity activity;

    CircleInfoHandler(CircleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.initViews();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
