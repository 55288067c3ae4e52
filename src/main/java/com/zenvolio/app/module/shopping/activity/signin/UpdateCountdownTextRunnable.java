/*
 * Runs on the UI thread: shows the remaining seconds on the verify button, e.g. 60秒, then
 * decrements the count so the next tick shows 59.
 */
package com.zenvolio.app.module.shopping.activity.signin;

/**
 * 验证码倒计时更新.
 *
 */
class UpdateCountdownTextRunnable implements Runnable {

	final CountdownRunnable countdown;

	UpdateCountdownTextRunnable(CountdownRunnable countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		countdown.activity.verifyButton.setText(countdown.activity.countdownSeconds + "秒");
		countdown.activity.countdownSeconds--;
	}

}
