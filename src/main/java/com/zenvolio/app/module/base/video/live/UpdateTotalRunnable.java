/*
 * Sets the total label to the segment count minus one, e.g. "total 2" with three segments; it must
 * run on the UI thread.
 */
package com.zenvolio.app.module.base.video.live;

class UpdateTotalRunnable implements Runnable {
    final AacH264ToTsTask task;

    UpdateTotalRunnable(AacH264ToTsTask task) {
        this.task = task;
    }

    public void run() {
        this.task.activity.totalIndexView.setText("total " + (-1 + this.task.activity.segmentList.size()));
    }
}
