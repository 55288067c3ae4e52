/*
 * Timer tick for the bind-phone countdown, using the verify button's Integer tag as the counter;
 * it decrements the tag and posts the matching UI step to the main thread.
 */
package com.zenvolio.app.module.base.account.activity;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final BindPhoneActivity activity;

    CountdownTimerTask(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The button's tag holds the remaining seconds.
        int secondsLeft = ((Integer) this.activity.verifyButton.getTag()).intValue() - 1;
        this.activity.verifyButton.setTag(Integer.valueOf(secondsLeft));
        // A tag of 1 becomes 0 here, so the reset runs instead of showing a zero-second countdown.
        if (secondsLeft <= 0) {
            this.activity.runOnUiThread(new ResendReadyRunnable(this));
        } else {
            this.activity.runOnUiThread(new BindPhoneCountdownTickRunnable(this));
        }
    }
}
