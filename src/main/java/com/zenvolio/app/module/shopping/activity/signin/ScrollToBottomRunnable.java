/*
 * When run, smooth-scrolls the given ScrollView to a y offset equal to the view's own height,
 * keeping x at 0.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.widget.ScrollView;

/**
 * 滚动到页面底部.
 *
 */
class ScrollToBottomRunnable implements Runnable {

	ScrollView scrollView;
	final BuyerRegisterActivity activity;

	ScrollToBottomRunnable(BuyerRegisterActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		this.scrollView.smoothScrollTo(0, scrollView.getHeight());
	}

}
