/*
 * Consumes every touch on the view it is set on by returning true, so taps on the controller bar
 * are never reported as unhandled.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {

    final VideoPreviewPlayerFragment owner;

    ControllerTouchListener(VideoPreviewPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
