/*
 * One countdown tick: while seconds remain it posts a label update to the activity's UI thread,
 * otherwise it posts the step that ends the countdown.
 */
package com.zenvolio.app.module.shopping.activity.signin;

/**
 * 验证码倒计时更新.
 *
 */
class CountdownRunnable implements Runnable {

	final BuyerRegisterActivity activity;

	CountdownRunnable(BuyerRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdownSeconds > 0) {
			activity.runOnUiThread(new UpdateCountdownTextRunnable(this));
		} else {
			activity.runOnUiThread(new FinishCountdownRunnable(this));
		}
	}

}
