/*
 * Touch listener that returns true for every event, so each touch on the view it is attached to is
 * reported as handled.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费掉 Touch 事件。
 */
class ConsumeTouchListener implements View.OnTouchListener {

	final PhoneContactInviteActivity activity;

	ConsumeTouchListener(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
