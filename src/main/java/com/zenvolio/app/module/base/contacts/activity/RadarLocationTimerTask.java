/*
 * Starts the radar search from the Timer's thread once both coordinates are non-zero. Until the
 * location listener fills them, each run does nothing.
 */
package com.zenvolio.app.module.base.contacts.activity;

import java.util.TimerTask;

class RadarLocationTimerTask extends TimerTask {
    final RadarActivity activity;

    RadarLocationTimerTask(RadarActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (activity.latitude != 0 && activity.longitude != 0) {
            activity.onLeftLongClick();
        }
    }
}
