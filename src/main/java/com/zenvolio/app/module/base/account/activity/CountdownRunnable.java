/*
 * Countdown task for ForgetPwdActivity2. Each run reads the activity's countdown and posts either
 * a tick or the finish step through runOnUiThread, because views may only be touched on the UI
 * thread.
 */
package com.zenvolio.app.module.base.account.activity;

class CountdownRunnable implements Runnable {

    final ForgetPwdActivity2 activity;

    CountdownRunnable(ForgetPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While above zero a tick is posted; for example, starting from 3 the runs show 3, 2 and
        // 1, then the finish step runs at 0.
        if(activity.countdown > 0) {
            activity.runOnUiThread(new CountdownTickRunnable(this));
        }else {
            activity.runOnUiThread(new CountdownFinishRunnable(this));
        }
    }
}
