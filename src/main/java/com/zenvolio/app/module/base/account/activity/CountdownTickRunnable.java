/*
 * One countdown tick on the UI thread: it shows the remaining seconds on the send-code text, then
 * decrements the counter that CountdownRunnable checks.
 */
package com.zenvolio.app.module.base.account.activity;

class CountdownTickRunnable implements Runnable {

    final CountdownRunnable countdown;

    CountdownTickRunnable(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.activity.sendCodeText.setText(countdown.activity.countdown + "秒");
        countdown.activity.countdown--;
    }
}
