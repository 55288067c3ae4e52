/*
 * Final step of the send-code countdown, run on the UI thread. It shuts down the activity's
 * scheduler so no more ticks are scheduled, then restores the resend label and re-enables the
 * send-code text.
 */
package com.zenvolio.app.module.base.account.activity;

class CountdownFinishRunnable implements Runnable {

    final CountdownRunnable countdown;

    CountdownFinishRunnable(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.activity.scheduler.shutdown();
        countdown.activity.sendCodeText.setText("重新发送");
        countdown.activity.sendCodeText.setEnabled(true);
    }
}
