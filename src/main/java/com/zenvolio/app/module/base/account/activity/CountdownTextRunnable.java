/*
 * Shows the remaining seconds on the forget-password verify button and then decrements the
 * activity's counter, so the counter changes only on the UI thread.
 */
package com.zenvolio.app.module.base.account.activity;

class CountdownTextRunnable implements Runnable {
    final BusinessForgetPwdCountdownRunnable countdownRunnable;

    CountdownTextRunnable(BusinessForgetPwdCountdownRunnable countdownRunnable) {
        this.countdownRunnable = countdownRunnable;
    }

    @Override
    public void run() {
        // The label is printed before the decrement: at 60 it shows 60 and leaves 59 for the next
        // tick.
        this.countdownRunnable.activity.verifyButton.setText(String.format("重发（%d'')", new Object[]{Integer.valueOf(this.countdownRunnable.activity.countdownSeconds)}));
        BusinessForgetPwdActivity businessForgetPwdActivity = this.countdownRunnable.activity;
        businessForgetPwdActivity.countdownSeconds--;
    }
}
