package com.zenvolio.app.module.base.account.activity;

/**
 * One tick of the resend countdown, on the UI thread: shows the seconds left and counts one down.
 */
class CountdownTickTask implements Runnable {
    final RegisterCountdownRunnable countdown;

    CountdownTickTask(RegisterCountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.activity.sendCodeView.setText(countdown.activity.countdownSeconds + "秒");
        countdown.activity.countdownSeconds--;
    }
}
