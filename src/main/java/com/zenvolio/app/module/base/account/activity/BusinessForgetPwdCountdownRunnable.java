/*
 * Handles one countdown tick for the forget-password screen. While countdownSeconds is positive it
 * posts a label update to the UI thread, and at zero it posts the resend-enable step.
 */
package com.zenvolio.app.module.base.account.activity;

class BusinessForgetPwdCountdownRunnable implements Runnable {
    final BusinessForgetPwdActivity activity;

    BusinessForgetPwdCountdownRunnable(BusinessForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.runOnUiThread(new CountdownTextRunnable(this));
        } else {
            this.activity.runOnUiThread(new ResendEnableRunnable(this));
        }
    }
}
