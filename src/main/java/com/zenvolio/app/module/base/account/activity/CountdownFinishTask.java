package com.zenvolio.app.module.base.account.activity;

/**
 * End of the resend countdown, on the UI thread: stops the ticks and lets the code be sent again.
 */
class CountdownFinishTask implements Runnable {
    final RegisterCountdownRunnable countdown;

    CountdownFinishTask(RegisterCountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.activity.countdownExecutor.shutdown();
        countdown.activity.sendCodeView.setText("重新发送");
        countdown.activity.sendCodeView.setEnabled(true);
    }
}
