/*
 * Turns the store screen's top-right dot on unconditionally, without checking for unread
 * conversations.
 */
package com.zenvolio.app.module.outdoors.activity;

class StoreRefreshRunnable implements Runnable {

	final OutDoorsStoreActivity activity;

	StoreRefreshRunnable(OutDoorsStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setRightTopDotVisible(true);
	}
}
