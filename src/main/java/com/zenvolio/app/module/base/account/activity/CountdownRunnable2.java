package com.zenvolio.app.module.base.account.activity;

class CountdownRunnable2 implements Runnable {

    final VerifyPhoneActivity activity;

    CountdownRunnable2(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.runOnUiThread(new CountdownTickRunnable2(this));
        } else {
            activity.runOnUiThread(new CountdownFinishRunnable2(this));
        }
    }
}
