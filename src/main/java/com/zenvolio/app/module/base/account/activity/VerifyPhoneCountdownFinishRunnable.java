/*
 * Runs on the main thread once the count reaches zero. It stops the executor so no more ticks are
 * scheduled, then relabels the resend control and enables it.
 */
package com.zenvolio.app.module.base.account.activity;

class VerifyPhoneCountdownFinishRunnable implements Runnable {

    final VerifyPhoneCountdownRunnable countdownTask;

    VerifyPhoneCountdownFinishRunnable(VerifyPhoneCountdownRunnable countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.activity.countdownExecutor.shutdown();
        countdownTask.activity.resendTv.setText("重新发送");
        countdownTask.activity.resendTv.setEnabled(true);
    }
}
