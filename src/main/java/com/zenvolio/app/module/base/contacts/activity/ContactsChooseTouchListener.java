/*
 * Drives the letter side bar on the contact-choose screen. The letter toast shows while a finger
 * is down and hides on release or cancel, and every event scrolls the list to the touched letter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class ContactsChooseTouchListener implements View.OnTouchListener {

	final ContactsChooseActivity activity;

	ContactsChooseTouchListener(ContactsChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.letterToast.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				activity.letterToast.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_CANCEL:
				activity.letterToast.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			activity.scrollToLetter(event);
		} catch (Exception e) {

		}
		return true;
	}

}
