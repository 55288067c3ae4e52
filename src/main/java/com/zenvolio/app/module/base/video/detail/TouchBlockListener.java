/*
 * Returns true for every event, so the view it is attached to swallows all touches.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {

    final VideoPlayerFragment owner;

    TouchBlockListener(VideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
