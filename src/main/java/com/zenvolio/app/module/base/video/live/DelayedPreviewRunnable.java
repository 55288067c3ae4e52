/*
 * Runnable that shows the activity's tooltip anchored to its right text view, passing the two
 * fixed long arguments to the tooltip manager.
 */
package com.zenvolio.app.module.base.video.live;

class DelayedPreviewRunnable implements Runnable {
    final LiveRecorderActivity activity;

    DelayedPreviewRunnable(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.tooltipManager.show(this.activity.getRightTextView(), 2500L, 3000L);
    }
}
