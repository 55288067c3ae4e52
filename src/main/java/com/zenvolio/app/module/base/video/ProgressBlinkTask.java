/*
 * Makes a VideoRecordProgressBar blink: each run asks the bar to redraw, flips its state between
 * LIGHT and DARK, and posts the bar's current blinkTask again after 300 ms.
 */
package com.zenvolio.app.module.base.video;

class ProgressBlinkTask implements Runnable {

    final VideoRecordProgressBar progressBar;

    ProgressBlinkTask(VideoRecordProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        synchronized (progressBar) {
            progressBar.requestLayout();
            progressBar.invalidate();
            if (progressBar.state == IndicatorState.LIGHT) {
                progressBar.state = IndicatorState.DARK;
            } else {
                progressBar.state = IndicatorState.LIGHT;
            }
            progressBar.postDelayed(progressBar.blinkTask, 300);
        }
    }

}
