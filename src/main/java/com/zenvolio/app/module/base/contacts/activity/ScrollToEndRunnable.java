/*
 * Smoothly scrolls the selected-contacts strip horizontally to the right edge of its first child.
 * getChildAt(0) must return a view when this runs.
 */
package com.zenvolio.app.module.base.contacts.activity;

class ScrollToEndRunnable implements Runnable {

	private final ContactsChooseActivity activity;

	ScrollToEndRunnable(ContactsChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.selectedScroll.smoothScrollTo(activity.selectedScroll.getChildAt(0).getRight(), 0);
	}
}
