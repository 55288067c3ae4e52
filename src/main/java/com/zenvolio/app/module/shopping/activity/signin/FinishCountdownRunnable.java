/*
 * Ends the countdown on the UI thread by shutting down the activity's countdown executor, then
 * restoring the verify button's colour, setting its text to resend and re-enabling it.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import com.zenvolio.app3013.R;

/**
 * 验证码倒计时结束.
 *
 */
class FinishCountdownRunnable implements Runnable {

	final CountdownRunnable countdown;

	FinishCountdownRunnable(CountdownRunnable countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		countdown.activity.countdownExecutor.shutdown();
		countdown.activity.verifyButton.setTextColor(countdown.activity.getResources().getColor(R.color.new_black));
		countdown.activity.verifyButton.setText("重新发送");
		countdown.activity.verifyButton.setEnabled(true);
	}
}
