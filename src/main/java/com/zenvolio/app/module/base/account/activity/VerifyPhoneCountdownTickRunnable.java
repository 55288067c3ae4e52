/*
 * Runs on the main thread for each tick. It shows the seconds left, then decrements them: starting
 * from 60, the control reads 60秒 down to 1秒, and on the next run the count is zero and the finish
 * step runs.
 */
package com.zenvolio.app.module.base.account.activity;

class VerifyPhoneCountdownTickRunnable implements Runnable {

    final VerifyPhoneCountdownRunnable countdownTask;

    VerifyPhoneCountdownTickRunnable(VerifyPhoneCountdownRunnable countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.activity.resendTv.setEnabled(false);
        countdownTask.activity.resendTv.setText(countdownTask.activity.countdownSeconds + "秒");
        countdownTask.activity.countdownSeconds--;
    }
}
