/*
 * Final step of the forget-password countdown, run on the UI thread. It shuts down the countdown
 * executor, relabels the verify button for resending, restores its black text and enables it.
 */
package com.zenvolio.app.module.base.account.activity;

import com.zenvolio.app3013.R;

class ResendEnableRunnable implements Runnable {
    final BusinessForgetPwdCountdownRunnable countdownRunnable;

    ResendEnableRunnable(BusinessForgetPwdCountdownRunnable countdownRunnable) {
        this.countdownRunnable = countdownRunnable;
    }

    @Override
    public void run() {
        // Shutdown stops further ticks, so senders must install a new executor before the next
        // startCountdown.
        this.countdownRunnable.activity.countdownExecutor.shutdown();
        this.countdownRunnable.activity.verifyButton.setText("重新发送");
        this.countdownRunnable.activity.verifyButton.setTextColor(this.countdownRunnable.activity.getResources().getColor(R.color.new_black));
        this.countdownRunnable.activity.verifyButton.setEnabled(true);
    }
}
