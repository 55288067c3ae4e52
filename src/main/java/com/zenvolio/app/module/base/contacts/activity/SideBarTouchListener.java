/*
 * Handles touches on the invite screen's letter side bar. The letter toast shows on press and
 * hides on release or cancel, and each event scrolls the list through scrollToLetter. Any
 * exception is printed rather than thrown.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class SideBarTouchListener implements View.OnTouchListener {

	final PhoneContactInviteActivity activity;

	SideBarTouchListener(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.toastView.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				activity.toastView.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_CANCEL:
				activity.toastView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			activity.scrollToLetter(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
