/*
 * Smoothly scrolls the no-verify-code register screen's scroll view to a y equal to its height,
 * which ScrollView clamps to its furthest scroll position.
 */
package com.zenvolio.app.module.base.account.activity;

class ScrollToBottomRunnable implements Runnable {

    final NoVerifyCodeRegisterActivity activity;

    ScrollToBottomRunnable(NoVerifyCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, activity.scrollView.getHeight());
    }
}
