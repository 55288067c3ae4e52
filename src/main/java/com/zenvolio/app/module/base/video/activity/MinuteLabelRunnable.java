/*
 * Shows the minute computed by MaxProgressTickRunnable as 00:MM on the time label, zero-padding
 * single digits so 3 shows 00:03 and 12 shows 00:12.
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * 显示时间标签
 */
class MinuteLabelRunnable implements Runnable {
    final MaxProgressTickRunnable parent;
    final int minute;

    MinuteLabelRunnable(MaxProgressTickRunnable parent, int minute) {
        this.parent=parent;
        this.minute=minute;
    }

    @Override public void run() {
        parent.activity.recordTimeView.setText("00:"
                + (minute < 10 ? "0" + minute : minute));
    }
}
