/*
 * Runs on the UI thread when the bind-phone countdown reaches zero. It restores the verify
 * button's fetch-code label, black text color and clickability so another code can be requested.
 */
package com.zenvolio.app.module.base.account.activity;

import com.zenvolio.app3013.R;

class ResendReadyRunnable implements Runnable {
    final CountdownTimerTask timerTask;

    ResendReadyRunnable(CountdownTimerTask countdownTimerTask) {
        this.timerTask = countdownTimerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.verifyButton.setText("获取验证码");
        this.timerTask.activity.verifyButton.setClickable(true);
        this.timerTask.activity.verifyButton.setTextColor(this.timerTask.activity.getResources().getColor(R.color.black));
    }
}
