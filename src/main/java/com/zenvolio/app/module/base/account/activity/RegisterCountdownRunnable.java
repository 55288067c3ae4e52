/*
 * Countdown tick for the registration screen: while countdownSeconds is above zero it posts
 * CountdownTickTask to the UI thread, and otherwise it posts CountdownFinishTask.
 */
package com.zenvolio.app.module.base.account.activity;

class RegisterCountdownRunnable implements Runnable {
    final BusinessRegisterActivity activity;

    RegisterCountdownRunnable(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.runOnUiThread(new CountdownTickTask(this));
        } else {
            this.activity.runOnUiThread(new CountdownFinishTask(this));
        }
    }
}
