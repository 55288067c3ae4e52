/*
 * Posted to the UI thread by CountdownTimerTask on each tick that still has seconds left, it shows
 * the remaining count on the bind-phone verify button.
 */
package com.zenvolio.app.module.base.account.activity;

import com.zenvolio.app3013.R;

class BindPhoneCountdownTickRunnable implements Runnable {
    final CountdownTimerTask timerTask;

    BindPhoneCountdownTickRunnable(CountdownTimerTask countdownTimerTask) {
        this.timerTask = countdownTimerTask;
    }

    @Override
    public void run() {
        // The count comes from the button's tag, which CountdownTimerTask has already decremented.
        this.timerTask.activity.verifyButton.setText("重发（" + this.timerTask.activity.verifyButton.getTag().toString() + "″）");
        this.timerTask.activity.verifyButton.setClickable(false);
        this.timerTask.activity.verifyButton.setTextColor(this.timerTask.activity.getResources().getColor(R.color.login_gray));
    }
}
