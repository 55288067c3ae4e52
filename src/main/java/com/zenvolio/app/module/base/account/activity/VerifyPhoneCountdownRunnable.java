/*
 * Runs once a second on the countdown executor's thread. Views are touched only from the main
 * thread, so it posts a tick while seconds remain and the finish step once they reach zero.
 */
package com.zenvolio.app.module.base.account.activity;

class VerifyPhoneCountdownRunnable implements Runnable {

    final VerifyPhoneActivity activity;

    VerifyPhoneCountdownRunnable(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.runOnUiThread(new VerifyPhoneCountdownTickRunnable(this));
        } else {
            activity.runOnUiThread(new VerifyPhoneCountdownFinishRunnable(this));
        }
    }
}
